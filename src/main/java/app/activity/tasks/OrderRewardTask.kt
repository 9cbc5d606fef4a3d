/*
 * Asks the server to add a reward of the given amount to an order. On status 0 it opens
 * PaymentActivity with payment type 3. A non-zero status shows the server's message or a generic
 * error toast, and a thrown error is only logged. The loading flag is cleared once the request and
 * its handling finish.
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

class OrderRewardTask(
    private val activity: OrderDetailActivity,
    private val orderId: Long,
    private val amount: BigDecimal,
) {
    suspend fun execute() {
        runCatching {
            Api.instance.runUserApi.addOrderReward(orderId, amount)
        }.onSuccess { response ->
            if (response.status == 0) {
                val payment = Intent(activity, PaymentActivity::class.java)
                // order_id carries whatever data the server returned, not the orderId passed in,
                // and the key is still set when that data is null.
                payment.putExtra("order_id", response.data as Serializable?)
                // Type 3 marks a reward payment; OrderTipTask uses 2 for its otherwise identical
                // flow.
                payment.putExtra("payment_type", 3)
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
            logError("OrderDetailActivity", "add reward request failed", it)
        }
        activity.viewModel.loading.postValue(false)
    }
}
