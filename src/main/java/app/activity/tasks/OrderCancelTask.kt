/*
 * Sends a cancel request for the activity's order. On status 0 it returns a result to the calling
 * screen and closes. Any other status shows the server's message, or a generic error toast when
 * there is none. A thrown error is only logged.
 */
package app.activity.tasks

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderDetailActivity
import api.Api
import util.ToastUtils

/**
 * 异步取消订单。
 *
 * 向服务器发送取消请求，根据结果取消加载动画并显示消息。
 */
class OrderCancelTask(
    private val activity: OrderDetailActivity,
) {
    suspend fun execute() {
        runCatching {
            Api.instance.runUserApi.cancelOrder(activity.orderId)
        }.onSuccess { response ->
            if (response.status == 0) {
                activity.viewModel.loading.postValue(false)
                ToastUtils.show(R.string.value_order_cancel_success, Toast.LENGTH_LONG)

                val result = Intent()
                // Echoes back the position the caller supplied, or -1 if none was sent, alongside
                // order_status -1.
                result.putExtra("position", activity.intent.getIntExtra("position", -1))
                result.putExtra("order_status", -1)
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
                // This return leaves execute itself, because onSuccess is inline, so the final
                // postValue is skipped. Loading was already cleared above.
                return
            } else {
                val msg = response.msg
                if (msg != null) {
                    ToastUtils.show(msg, 1)
                } else {
                    ToastUtils.show(R.string.value_unknown_wrong, 1)
                }
            }
        }.onFailure {
            logError("OrderDetailActivity", "cancel order request failed", it)
        }
        // Reached after a non-zero status or a thrown error, so the spinner stops on every path
        // except success, which cleared it earlier.
        activity.viewModel.loading.postValue(false)
    }
}
