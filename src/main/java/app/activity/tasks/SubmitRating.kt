package app.activity.tasks

import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import api.Api
import app.pricing.dialog.PricingDialogShowListener
import pricing.PricingViewModel
import app.ui.binding.RewardWorkerBindingBase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderDetailActivity
import app.util.LogUtils.logError
import util.ToastUtils

/**
 * Submits the rating and reloads the order. A rating of 1 also opens the form to reward the
 * worker.
 */
suspend fun OrderDetailActivity.submitRating(ratingValue: Int) {
    runCatching {
        Api.instance.runUserApi.submitRating(orderId, ratingValue)
    }.onSuccess {
        when (it.status) {
            0 -> {
                ToastUtils.show(R.string.order_detail_rate_success, Toast.LENGTH_LONG)

                // This reload starts before the dialog is shown.
                loadOrder()
                if (ratingValue == 1) {
                    val binding = DataBindingUtil.inflate<RewardWorkerBindingBase>(LayoutInflater.from(this), R.layout.dialog_reward_worker, null, false)
                    val model = PricingViewModel()
                    // The binding needs a lifecycle owner so the dialog's views follow the model's
                    // LiveData.
                    binding.lifecycleOwner = this
                    binding.viewModel = model
                    val builder = MaterialAlertDialogBuilder(this)
                    builder.setView(binding.root)
                    val dialog = builder.create()
                    // The listener gets the dialog, binding and model when the dialog is shown,
                    // and hands the chosen amount to the reward action.
                    dialog.setOnShowListener(PricingDialogShowListener(dialog, binding, model, OrderPriceAction(this, 1)))
                    dialog.show()
                }
                // Returns without clearing loading; on success this function leaves the flag
                // unchanged.
                return
            }
            else -> {
                it.msg?.let { msg -> ToastUtils.show(msg, Toast.LENGTH_LONG) }
                    ?: ToastUtils.show(R.string.request_failed, Toast.LENGTH_LONG)
            }
        }
    }.onFailure {
        logError("OrderDetailActivity", "submit rating request failed", it)
    }
    // Failure and non-zero status paths both reach this reset.
    viewModel.loading.value = false
}
