package app.activity.tasks

import cn.jiguang.a.b_2
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import helper.CoroutineHelper
import service.ServiceLocator
import toast.ToastUtils

/**
 * Asks the server to re-check payment status through the channel named by refreshType.
 */
suspend fun PaymentActivity.refreshPaymentStatus() {
    runCatching {
        // Any refreshType other than 1 or 2 returns from the whole function, which skips the
        // loading reset below.
        when (refreshType) {
            1 -> {
                ServiceLocator.getApiClient().runApi.forceRefreshWxStatus(orderId,  payType)
            }
            2 -> {
                ServiceLocator.getApiClient().runApi.forceRefreshAlipayStatus(orderId,  payType)
            }
            else -> return
        }
    }.onSuccess {result->
        if (result.status == 0) {
            // Only an explicit true confirms payment; false or null leaves the screen as it is.
            if (result.data == true) {
                onPaymentConfirmed()
            }
        } else {
            if (result.msg != null) {
                b_2.u(result.msg, 1)
            } else {
                ToastUtils.showToast(R.string.checkNetwork, 1)
            }
        }
    }.onFailure {
        CoroutineHelper.logError("PaymentActivity", "force refresh payment status request failed", it)
    }
    viewModel.loading.value = false
}
