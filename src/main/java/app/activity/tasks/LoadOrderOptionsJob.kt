package app.activity.tasks

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.NewOrderActivity
import kotlinx.coroutines.launch
import util.logError
import util.toast
import util.toastRes
import util.update

/**
 * Requires viewModel.type to be set; a null type throws inside runCatching and is handled as a
 * request failure.
 */
suspend fun NewOrderActivity.loadOrderOptionsJob() {
    runCatching { Api.instance.runService.getOrderOptions(regionId, viewModel.type.d()!!) }
        .onSuccess { response ->
            if (response.status == 0) {
                // Null data with a success status falls through, so loading is cleared and
                // isOptionsLoaded stays false.
                response.data?.let { options ->
                    minWeight = options.minWeight
                    maxWeight = options.maxWeight
                    // addAll appends, so calling this again without clearing duplicates the
                    // entries.
                    insuranceList.addAll(options.insuranceList)
                    categoryList.addAll(options.categoryList)

                    options.useCoupon?.let { coupon ->
                        viewModel.orderSubmit.update { it.couponId = coupon.id }
                        displayCouponInfo(coupon)
                    }
                    viewModel.awardIncome.j(options.awardIncome)

                    // Snapshots orderSubmit after the coupon id is applied, so the summary is
                    // priced with that coupon.
                    val submit = viewModel.orderSubmit.d()!!
                    viewModel.loading.j(true)
                    lifecycleScope.launch { loadOrderSummaryJob(submit) }
                    // Set only after the summary request is launched; the early return then skips
                    // the also block below.
                    isOptionsLoaded = true
                    // loading stays on until the summary request finishes
                    return
                }
            } else {
                response.msg?.toast(Toast.LENGTH_LONG) ?: R.string.server_error.toastRes(Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("NewOrderActivity", "get order options request failed", it)
        }
        .also {
            // Clears loading on failure, on error status, or on null data.
            viewModel.loading.j(false)
        }
}
