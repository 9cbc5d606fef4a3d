package app.activity.tasks

import android.view.LayoutInflater
import android.widget.Toast
import api.Api
import app.pricing.dialog.PricingDialogShowListener
import app.pricing.dialog.PricingViewModel
import app.ui.binding.DetailFormBindingBase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderDetailActivity
import com.melvonex.runuser.util.logError
import com.melvonex.runuser.util.showToast
import com.melvonex.runuser.util.showToastRes

/**
 * Submits the rating and reloads the order. A rating of 1 also opens a comment form whose
 * submission reloads the order again.
 */
suspend fun OrderDetailActivity.submitRating(ratingValue: Int) {
    runCatching {
        Api.instance.runService.submitRating(orderId, ratingValue)
    }.onSuccess {
        when (it.status) {
            0 -> {
                App.instance.showToastRes(R.string.order_detail_rate_success, Toast.LENGTH_LONG)

                // This reload starts before the dialog is shown.
                loadOrder()
                if (ratingValue == 1) {
                    val onCommentSubmitted = { loadOrder() }
                    val binding = DetailFormBindingBase.inflate(LayoutInflater.from(this))
                    val model = PricingViewModel()
                    // The binding needs a lifecycle owner so the dialog's views follow the model's
                    // LiveData.
                    binding.lifecycleOwner = this
                    binding.viewModel = model
                    val builder = MaterialAlertDialogBuilder(this)
                    builder.setView(binding.root)
                    val dialog = builder.create()
                    // The listener gets the dialog, binding and model when the dialog is shown,
                    // and calls onCommentSubmitted after a comment is sent.
                    dialog.setOnShowListener(PricingDialogShowListener(dialog, binding, model, onCommentSubmitted))
                    dialog.show()
                }
                // Returns without clearing loading; on success this function leaves the flag
                // unchanged.
                return
            }
            else -> {
                it.msg?.let { msg -> App.instance.showToast(msg, Toast.LENGTH_LONG) }
                    ?: App.instance.showToastRes(R.string.request_failed, Toast.LENGTH_LONG)
            }
        }
    }.onFailure {
        logError("OrderDetailActivity", "submit rating request failed", it)
    }
    // Failure and non-zero status paths both reach this reset.
    viewModel.loading.value = false
}
