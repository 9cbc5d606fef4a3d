/*
 * Asks the server to re-check an order's payment with WeChat or Alipay, chosen by refreshType. It
 * calls onPaymentSuccess only when the reply has status 0 and data true.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import util.ToastUtils

suspend fun PaymentActivity.refreshPaymentStatus() {
    runCatching {
        // Because runCatching is inline, a refreshType other than 1 or 2 returns from
        // refreshPaymentStatus itself and skips clearing the loading flag.
        when (refreshType) {
            1 -> {
                Api.instance.runUserApi.forceRefreshWxStatus(orderId,  payType)
            }
            2 -> {
                Api.instance.runUserApi.forceRefreshAlipayStatus(orderId,  payType)
            }
            else -> return
        }
    }.onSuccess {result->
        if (result.status == 0) {
            if (result.data == true) {
                onPaymentSuccess()
            }
        } else {
            if (result.msg != null) {
                ToastUtils.show(result.msg!!, 1)
            } else {
                ToastUtils.show(R.string.checkNetwork, 1)
            }
        }
    }.onFailure {
        logError("PaymentActivity", "force refresh payment status request failed", it)
    }
    viewModel.loading.value = false
}
