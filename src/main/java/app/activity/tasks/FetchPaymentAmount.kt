/*
 * Fetches the amount still owed on the activity's order for its pay type and drives the payment
 * screen from the reply. data holds the remaining amount and data2 holds an optional flag. When
 * that flag is present, the account user is fetched in a separate coroutine and the function
 * returns early. A non-zero status reports the error and closes the screen.
 */
package app.activity.tasks

import androidx.lifecycle.lifecycleScope
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import kotlinx.coroutines.launch
import util.ToastUtils
import java.math.BigDecimal

suspend fun fetchPaymentAmount(activity: PaymentActivity) {
    val resp = try {
        Api.instance.runUserApi.getPaymentAmount(activity.orderId, activity.payType)
    } catch (e: Throwable) {
        logError("PaymentActivity", "get payment amount request failed", e)
        activity.viewModel.loading.value = false
        return
    }
    if (resp.status == 0) {
        val remainAmount = resp.data as BigDecimal?
        if (null !== remainAmount) {
            activity.viewModel.amount.value = remainAmount
            // compareTo is used rather than equals, so 0.00 and 0 both count as zero. extraEnabled
            // is true only when nothing remains to pay.
            activity.viewModel.extraEnabled.value = remainAmount.compareTo(BigDecimal.ZERO) == 0
        }

        val data2 = resp.data2
        if (null !== data2) {
            val hasOnGoingWithdraw = data2 == true
            activity.viewModel.optionAvailable.value = hasOnGoingWithdraw
            activity.viewModel.selectedOption.value = if (hasOnGoingWithdraw) 0 else 1

            activity.lifecycleScope.launch { fetchAccountUser(activity) }

            activity.viewModel.loading.value = false
            return
        }
    } else {
        if (null !== resp.msg) {
            ToastUtils.show(resp.msg!!, 1)
        } else {
            ToastUtils.show(R.string.error_request_failed, 1)
        }
        activity.finish()
    }
    activity.viewModel.loading.value = false
}
