package app.activity.tasks

import android.widget.Toast
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.OrderSubmit
import com.melvonex.runuser.ui.activity.NewOrderActivity
import util.logError
import util.toast
import util.toastRes

suspend fun NewOrderActivity.loadOrderSummaryJob(orderSubmit: OrderSubmit) {
    runCatching {
        // Type 4 uses its own summary endpoint; every other type, null included, uses the default
        // one.
        when (viewModel.type.d()) {
            4 -> Api.instance.runService.getOrderSummaryDo(orderSubmit.toQueryMap())
            else -> Api.instance.runService.getOrderSummary(orderSubmit.toQueryMap())
        }
    }.onSuccess { response ->
        if (response.status == 0) {
            // Null data with a success status leaves the previous summary and amounts unchanged.
            response.data?.let { orderSummary ->
                viewModel.actualMoney.j(orderSummary.actualMoney)
                viewModel.distance.j(getString(R.string.distance_UNIT, orderSummary.distance))
                this.orderSummary = orderSummary

                // For business types 2 and 3 with no money category chosen yet (id 0), prompts a
                // money type choice once the summary is known.
                if ((orderSubmit.businessType == 2 || orderSubmit.businessType == 3)
                    && orderSubmit.moneyCategoryId == 0L) {
                    selectMoneyType(false)
                }
            }
        } else {
            response.msg?.toast(Toast.LENGTH_LONG) ?: R.string.server_error.toastRes(Toast.LENGTH_LONG)
        }
    }.onFailure {
        logError("NewOrderActivity", "get order summary request failed", it)
    }.also {
        // Always clears loading; loadOrderOptionsJob leaves it on until this point.
        viewModel.loading.j(false)
    }
}
