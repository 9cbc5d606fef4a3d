/*
 * Pays the activity's order from the account balance and, on status 0, hands control back through
 * onPaymentSuccess. Server errors appear as toasts, exceptions are logged, and loading is cleared
 * afterwards.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import util.ToastUtils

/**
 * 使用余额支付
 */
suspend fun payWithBalance(activity: PaymentActivity) =
    runCatching {
        // Type 2 uses the tip endpoint; any other type, including those the Alipay path rejects,
        // goes to the general balance endpoint.
        if (activity.payType == 2)
            Api.instance.runUserApi.payWithBalanceTip(activity.orderId)
        else
            Api.instance.runUserApi.payWithBalance(activity.orderId)
    }
        .onSuccess { resp ->
            if (resp.status == 0) {
                activity.onPaymentSuccess()
            } else {
                val msg = resp.msg
                if (msg != null)
                    ToastUtils.show(msg, Toast.LENGTH_LONG)
                else
                    ToastUtils.show(R.string.app_error, Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("PaymentActivity", "pay with balance user request failed", it)
        }
        .also {
            activity.viewModel.loading.value = false
        }
