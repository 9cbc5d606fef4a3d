/*
 * Loads whether the account may be cancelled and writes the answer into the cancel screen's view
 * model. It sets enabled, sets visible from canCancel, and puts a reason text into name when
 * cancelling is blocked. A thrown request clears loading itself and returns; every reply reaches
 * the shared reset at the end.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.AccountCancel
import com.melvonex.runuser.ui.activity.CancelAccountActivity
import java.math.BigDecimal
import util.ToastUtils

suspend fun fetchAccountCancelInfo(activity: CancelAccountActivity) {
    val resp = try {
        Api.instance.runUserApi.getAccountCancel()
    } catch (e: Throwable) {
        LogUtils.logError("CancelAccountActivity", "get account cancel user request failed", e)
        activity.viewModel.loading.value = false
        return
    }
    if (resp.status == 0) {
        // A status-0 reply with null data changes nothing except the loading flag.
        val info = resp.data as AccountCancel?
        if (null !== info) {
            activity.viewModel.enabled.value = true
            activity.viewModel.visible.value = info.canCancel
            if (!info.canCancel) {
                // Reasons are appended balance first, then ongoing orders. A balance of 5 with 2
                // open orders gives both formatted messages one after the other. canCancel false
                // with neither condition leaves name empty.
                val sb = StringBuilder()
                if (info.balance > BigDecimal.ZERO) {
                    sb.append(activity.getString(R.string.need_to_subtract_account_balance, info.balance))
                }
                if (info.ongoingOrderCount > 0) {
                    sb.append(activity.getString(R.string.need_to_cancel_the_ongoing_order, info.ongoingOrderCount))
                }
                activity.viewModel.name.value = sb.toString()
            }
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
