/*
 * Asks the server to add a tip of the given amount to an order. On status 0 it opens
 * PaymentActivity with payment type 2. Otherwise it shows the server's message or a generic error
 * toast, and it only logs a thrown error. The loading flag is cleared after all of this.
 */
package app.activity.tasks

import android.content.Intent
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderDetailActivity
import com.melvonex.runuser.ui.activity.PaymentActivity
import api.Api
import util.ToastUtils
import java.io.Serializable
import java.math.BigDecimal

class OrderTipTask(
    private val activity: OrderDetailActivity,
    private val orderId: Long,
    private val amount: BigDecimal,
) {
    suspend fun execute() {
        runCatching {
            Api.instance.runUserApi.addOrderTip(orderId, amount)
        }.onSuccess { response ->
            if (response.status == 0) {
                val payment = Intent(
                    activity,
                    PaymentActivity::class.java
                )
                // As with rewards, PaymentActivity receives the server's returned data under
                // order_id, not orderId.
                payment.putExtra("order_id", response.data as Serializable?)
                // Type 2 marks a tip payment, while OrderRewardTask sends 3.
                payment.putExtra("payment_type", 2)
                activity.startActivity(payment)
            } else {
                val msg = response.msg
                if (msg != null) {
                    ToastUtils.show(msg, 1)
                } else {
                    ToastUtils.show(R.string.value_unknown_wrong, 1)
                }
            }
        }.onFailure {
            logError("OrderDetailActivity", "add tip request failed", it)
        }
        // Runs after a success, a failed status and a thrown error alike, so the spinner stops
        // even when the payment screen opens.
        activity.viewModel.loading.postValue(false)
    }
}
