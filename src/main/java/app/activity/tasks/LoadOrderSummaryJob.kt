/*
 * Requests the price summary for a pending order, choosing the endpoint by order type. It then
 * publishes the actual price and distance text and keeps the summary on the activity. Loading is
 * cleared in every outcome, which also ends the loading state left on by the options job.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.OrderSubmit
import com.melvonex.runuser.ui.activity.NewOrderActivity
import app.util.LogUtils.logError
import util.ToastUtils

suspend fun NewOrderActivity.loadOrderSummaryJob(orderSubmit: OrderSubmit) {
    runCatching {
        // Type 4 goes to getOrderSummaryDo; any other value, null included, goes to
        // getOrderSummary.
        when (viewModel.orderType.value) {
            4 -> Api.instance.runUserApi.getOrderSummaryDo(orderSubmit.toQueryMap())
            else -> Api.instance.runUserApi.getOrderSummary(orderSubmit.toQueryMap())
        }
    }.onSuccess { response ->
        if (response.status == 0) {
            response.data?.let { orderSummary ->
                viewModel.price.value = orderSummary.actualMoney
                viewModel.timeText.value = getString(R.string.distance_UNIT, orderSummary.distance)
                this.orderSummary = orderSummary

                // Business types 2 and 3 with no money category chosen (id 0) open the weight
                // dialog, passing false.
                if ((orderSubmit.businessType == 2 || orderSubmit.businessType == 3)
                    && orderSubmit.moneyCategoryId == 0L) {
                    showWeightDialog(false)
                }
            }
        } else {
            response.msg?.let { ToastUtils.show(it, Toast.LENGTH_LONG) } ?: ToastUtils.show(R.string.server_error, Toast.LENGTH_LONG)
        }
    }.onFailure {
        logError("NewOrderActivity", "get order summary request failed", it)
    }.also {
        viewModel.loading.value = false
    }
}
