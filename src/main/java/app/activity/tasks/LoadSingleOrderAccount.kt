/*
 * Fetches one order and stores it in the view model. When the order's status differs from the one
 * the screen was opened with, it sets an OK result carrying the list position and the new status.
 * Ongoing orders go on to load worker contact info, which takes over clearing the loading flag.
 * Other orders may open the tip or rating dialog named by the intent's action extra. Non-zero
 * statuses toast the server message, and exceptions, including a null data body, are only logged.
 */
package app.activity.tasks

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderDetailActivity
import app.util.LogUtils.logError
import util.DialogUtils
import util.ToastUtils
import kotlinx.coroutines.launch

suspend fun OrderDetailActivity.loadSingleOrderAccount() {
    runCatching {
        Api.instance.runUserApi.getSingleOrder(orderId)
    }.mapCatching { resp ->
        when (resp.status) {
            0 -> {
                // Starts from the status the screen was opened with, so it stays equal if the
                // stored order is null.
                var status = orderStatus
                // A status 0 response with null data throws here. mapCatching catches it and only
                // logs it.
                viewModel.order.value = resp.data!!
                viewModel.order.value?.run {
                    status = this.status
                }

                if (status != orderStatus) {
                    val intent = Intent().apply {
                        // The caller's list position is echoed back, defaulting to -1 when the
                        // intent did not carry one.
                        putExtra("position", getIntent().getIntExtra("position", -1))
                        putExtra("order_status", status)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }

                viewModel.goodsName.value =
                    getString(
                        R.string.order_detail_mileage_taxi,
                        resp.data!!.distance
                    )

                if (viewModel.order.value?.isOngoing == true) {
                    viewModel.loading.value = true

                    // The worker info request clears the loading state itself
                    lifecycleScope.launch {
                        loadWorkerContactInfo()
                    }
                    return
                } else {
                    viewModel.remark.value = ""

                    // The action is handled only while submitting is false, and the flag is set
                    // true first. A later reload of the same screen therefore skips the dialogs
                    // unless something else clears the flag.
                    if (viewModel.submitting.value == false) {
                        viewModel.submitting.value = true

                        when (intent.getStringExtra("action") ?: "") {
                            "addTip" -> {
                                if (viewModel.order.value?.status == 1) {
                                    val msg = getString(R.string.order_pay_deduction)
                                    DialogUtils.showConfirmDialog(this, "", msg, { showAddTipDialog() }, null, true)
                                }
                            }
                            "rate" -> {
                                if (viewModel.order.value?.status == 5) {
                                    showRateDialog()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                resp.msg?.let { msg -> ToastUtils.show(msg, Toast.LENGTH_LONG) }
                    ?: ToastUtils.show(R.string.request_failed, Toast.LENGTH_LONG)
            }
        }
    }.onFailure {
        logError("OrderDetailActivity", "get single order account request failed", it)
    }
    viewModel.loading.value = false
}
