/*
 * Asks the server for Alipay payment data for the activity's order and, when data arrives, runs an
 * AlipayPayTask on a new thread. The endpoint is picked by payType, and an unknown type throws
 * inside runCatching, so it is logged like a network failure. A non-zero status shows the server
 * message or a generic error.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import app.tasks.AlipayPayTask
import util.ToastUtils

/**
 * 请求支付宝支付订单信息
 */
suspend fun alipayOrderRequest(activity: PaymentActivity) =
    runCatching {
        when (activity.payType) {
            0 -> Api.instance.runUserApi.payAlipayApp(activity.orderId)
            1 -> Api.instance.runUserApi.payAlipayRecharge(activity.orderId)
            2 -> Api.instance.runUserApi.payAlipayTip(activity.orderId)
            3 -> Api.instance.runUserApi.payAlipayReward(activity.orderId)
            else -> throw IllegalArgumentException("unsupported type")
        }
    }
        .onSuccess { resp ->
            if (resp.status == 0) {
                val data = resp.data
                if (data != null) {
                    // Runs only when status is 0 and data is non-null; the task is given its own
                    // thread instead of running in this coroutine.
                    Thread(AlipayPayTask(activity, data)).start()
                }
            } else {
                val msg = resp.msg
                if (msg != null)
                    ToastUtils.show(msg, Toast.LENGTH_LONG)
                else
                    ToastUtils.show(R.string.app_error, Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("PaymentActivity", "alipay user app request failed", it)
        }
        .also {
            // The also block runs after both onSuccess and onFailure, so loading is cleared on
            // success, rejection or exception.
            activity.viewModel.loading.value = false
        }
