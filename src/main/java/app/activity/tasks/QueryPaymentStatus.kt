/*
 * Waits one second, then asks the server whether the order is paid. It calls onPaymentSuccess only
 * when data is the Boolean true; null or non-Boolean data counts as unpaid. Every path clears
 * loading.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import kotlinx.coroutines.delay
import util.ToastUtils

suspend fun queryPaymentStatus(activity: PaymentActivity) {
    // delay suspends without blocking, so cancelling lifecycleScope stops the check here.
    delay(1000)
    val resp = try {
        Api.instance.runUserApi.queryPaymentStatus(activity.orderId, activity.payType)
    } catch (e: Throwable) {
        logError("PaymentActivity", "query payment status request failed", e)
        activity.viewModel.loading.value = false
        return
    }
    if (resp.status == 0) {
        val ok = resp.data as? Boolean ?: false
        if (ok) {
            activity.onPaymentSuccess()
        }
    } else {
        if (null !== resp.msg) {
            ToastUtils.show(resp.msg!!, 1)
        } else {
            ToastUtils.show(R.string.error_request_failed, 1)
        }
    }
    activity.viewModel.loading.value = false
}
