/*
 * Loads the user's account for App.regionId and publishes the summed balance to the view model. A
 * non-zero status shows the server message or a generic error, and exceptions are only logged. The
 * loading flag is never touched here.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import util.ToastUtils

/**
 * 获取账户信息
 */
suspend fun fetchAccountUser(activity: PaymentActivity) =
    runCatching { Api.instance.runUserApi.getAccountUser(App.regionId) }
        .onSuccess { resp ->
            if (resp.status == 0) {
                val data = resp.data
                if (data != null) {
                    // For example, a region balance of 3 and a general balance of 2 publish 5.
                    activity.viewModel.balance.value = data.balanceRegion.add(data.balanceGeneral)
                }
            } else {
                val msg = resp.msg
                if (msg != null)
                    ToastUtils.show(msg, Toast.LENGTH_LONG)
                else
                    ToastUtils.show(R.string.app_error, Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("PaymentActivity", "get account user request failed", it)
        }
