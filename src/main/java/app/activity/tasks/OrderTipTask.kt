package app.activity.tasks

import android.content.Intent
import common.CoroutineHelper
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderDetailActivity
import com.melvonex.runuser.ui.activity.PaymentActivity
import service.ServiceLocator
import util.ToastUtils
import java.io.Serializable
import java.math.BigDecimal

class OrderTipTask(
    private val activity: OrderDetailActivity,
    private val orderId: Long,
    private val amount: BigDecimal,
) {
    /**
     * Adds a tip and, on success, opens payment for the returned order id.
     */
    suspend fun execute() {
        runCatching {
            ServiceLocator.instance().runUserApi.addOrderTip(orderId, amount)
        }.onSuccess { response ->
            if (response.status == 0) {
                val payment = Intent(
                    activity,
                    PaymentActivity::class.java
                )
                // The response data is passed through as the order id; a null stays null in the
                // extra.
                payment.putExtra("order_id", response.data as Serializable?)
                // Payment type 2 marks a tip; the reward task uses 3.
                payment.putExtra("payment_type", 2)
                activity.startActivity(payment)
            } else {
                val msg = response.msg
                if (msg != null) {
                    cn.jiguang.a.b_2.u(msg, 1)
                } else {
                    ToastUtils.show(R.string.value_unknown_wrong, 1)
                }
            }
        }.onFailure {
            CoroutineHelper.logError("OrderDetailActivity", "add tip request failed", it)
        }
        // Runs on every outcome, so loading stops even after payment is opened.
        activity.viewModel().loading.postValue(false)
    }
}
