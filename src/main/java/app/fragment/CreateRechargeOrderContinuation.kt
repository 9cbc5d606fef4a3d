/*
 * Extends RechargeFragment with a step that submits a recharge order and routes the reply. Success
 * with an order id opens the payment screen, a rejected request shows a toast, and a thrown
 * exception is only logged. The call runs in the fragment's lifecycleScope, so it is cancelled
 * when that lifecycle is destroyed.
 */
package app.fragment

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import com.melvonex.runuser.ui.fragment.RechargeFragment
import kotlinx.coroutines.launch
import util.ToastUtils
import java.math.BigDecimal

fun RechargeFragment.createRechargeOrder(accountId: Long, paymentId: Long, amount: BigDecimal) {
    lifecycleScope.launch {
        runCatching {
            Api.instance.runUserApi.addOrderRecharge(accountId, paymentId, amount)
        }.onSuccess { resp ->
            if (resp.status == 0) {
                resp.data?.let {
                    startActivity(
                        Intent(requireContext(), PaymentActivity::class.java)
                            .putExtra("order_id", it)
                            .putExtra("payment_type", 1)
                    )
                }
            } else {
                val msg = resp.msg
                if (msg != null) {
                    ToastUtils.show(msg, 1)
                } else {
                    ToastUtils.show(R.string.unknown_error, 1)
                }
            }
        }.onFailure {
            Log.e("RechargeFragment", "add order recharge request failed", it)
        }
        // Runs after every outcome, because runCatching keeps an exception from skipping this
        // line.
        viewModel.loading.value = false
    }
}
