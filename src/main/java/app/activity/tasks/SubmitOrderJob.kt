/*
 * Submits a new order through one of two endpoints chosen by order type. On status 0 it opens the
 * payment screen with the returned order id, reports RESULT_OK and closes this screen. Otherwise
 * it shows the server message or a generic error, logs any thrown failure, and always clears the
 * loading flag at the end.
 */
package app.activity.tasks

import android.app.Activity
import android.content.Intent
import api.Api
import app.util.LogUtils
import util.ToastUtils
import com.melvonex.runuser.entity.run.OrderSubmit
import com.melvonex.runuser.ui.activity.NewOrderActivity
import com.melvonex.runuser.ui.activity.PaymentActivity
import com.melvonex.runuser.R
import java.io.Serializable

suspend fun NewOrderActivity.submitOrder(activity: NewOrderActivity, submit: OrderSubmit) {
    val submitResult = runCatching {
        // Reading the type and building the parameters inside runCatching means an exception from
        // toQueryMap is caught and logged like a network failure.
        val bus = viewModel.orderType.value
        val submitParams = submit.toQueryMap()
        // Business type 4 is submitted through its own endpoint
        if (bus != null && bus == 4) {
            // For example, type 4 uses submitOrderDo, while 2 or a null type uses submitOrder,
            // both with the same parameter map.
            Api.instance.runUserApi.submitOrderDo(submitParams)
        } else Api.instance.runUserApi.submitOrder(submitParams)
    }
    submitResult.onSuccess { resp ->
        if (resp.status == 0) {
            activity.viewModel.loading.value = false
            activity.startActivity(Intent(activity, PaymentActivity::class.java)
                .also { intent ->
                    intent.putExtra("order_id", resp.data as Serializable?)
                    intent.putExtra("action", "detail")
                })
            // RESULT_OK is set before finish() so the caller receives it.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            // This only leaves the lambda, so the loading reset at the end runs again after
            // finish().
            return@onSuccess
        }
        resp.msg?.let { ToastUtils.show(it, 1) } ?: ToastUtils.show(R.string.unknown_error, 1)
    }
    submitResult.exceptionOrNull()?.let { error ->
        LogUtils.logError(
            "NewOrderActivity",
            "submit order request failed",
            error
        )
    }
    activity.viewModel.loading.value = false
}
