/*
 * Handles payment-result messages posted to a Handler and routes them to the payment screen. It
 * consumes only messages whose what is 1. obj must be a string map that PayResult reads, and its
 * resultStatus picks one of three outcomes: success, a recheck through queryPaymentStatus, or a
 * cancelled or failed toast.
 */
package app.activity.tasks

import android.os.Handler
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.PayResult
import com.melvonex.runuser.ui.activity.PaymentActivity
import kotlinx.coroutines.launch
import util.ToastUtils

class PaymentResultHandler(private val activity: PaymentActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {}
            else -> return false
        }
        val payResult = PayResult(msg.obj as Map<String, String?>)
        when (payResult.resultStatus) {
            "9000" -> {
                activity.onPaymentSuccess()
            }
            "8000", "6004" -> {
                // result not final yet: check the payment status again
                activity.viewModel.loading.value = true
                activity.lifecycleScope.launch { queryPaymentStatus(activity) }
                activity.viewModel.cardHidden.value = true
            }
            else -> {
                ToastUtils.show(
                    if (payResult.resultStatus == "6001") {
                        // 6001 shows the cancelled text; any other unlisted status shows the
                        // failure text.
                        R.string.alipay_result_cancelled
                    } else {
                        R.string.alipay_result_failed
                    },
                    1
                )
            }
        }
        return true
    }
}
