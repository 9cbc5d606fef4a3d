/*
 * Loads order options for the current region and order type. It stores the weight limits and the
 * insurance and category lists, applies any preset coupon and the award income, then launches the
 * summary request. Loading is cleared at the end unless the summary request was launched, in which
 * case that job clears it.
 */
package app.activity.tasks

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.NewOrderActivity
import kotlinx.coroutines.launch
import app.util.LogUtils.logError
import util.ToastUtils
import util.update

/**
 * Requires viewModel.orderType to be set; a null type throws inside runCatching and is handled as a
 * request failure.
 */
suspend fun NewOrderActivity.loadOrderOptionsJob() {
    runCatching { Api.instance.runUserApi.getOrderOptions(regionId, viewModel.orderType.value!!) }
        .onSuccess { response ->
            if (response.status == 0) {
                // On a success status with null data, control falls through to the also block,
                // which clears loading with no message.
                response.data?.let { options ->
                    minWeight = options.minWeight
                    maxWeight = options.maxWeight
                    moneyInsuranceList.addAll(options.insuranceList)
                    moneyCategoryList.addAll(options.categoryList)

                    options.useCoupon?.let { coupon ->
                        viewModel.orderSubmit.update { value?.couponId = coupon.id }
                        setCouponText(coupon)
                    }
                    viewModel.amount.value = options.awardIncome

                    // Read after the coupon id is written so the summary request carries it.
                    val submit = viewModel.orderSubmit.value!!
                    viewModel.loading.value = true
                    lifecycleScope.launch { loadOrderSummaryJob(submit) }
                    // Set only on this path, so a failed or empty response leaves the flag
                    // unchanged.
                    isOptionsLoaded = true
                    // loading stays on until the summary request finishes
                    return
                }
            } else {
                response.msg?.let { ToastUtils.show(it, Toast.LENGTH_LONG) } ?: ToastUtils.show(R.string.server_error, Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("NewOrderActivity", "get order options request failed", it)
        }
        .also {
            viewModel.loading.value = false
        }
}
