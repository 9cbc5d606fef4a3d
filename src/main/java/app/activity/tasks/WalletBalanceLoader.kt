/*
 * Fetches the user's account for App.regionId and writes its balance, formatted through the
 * wallet_balance string, into the balance view. A non-zero status is reported by toast, and a
 * thrown error is only logged.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.WalletActivity
import util.ToastUtils

/**
 * 加载钱包余额。
 *
 * 向服务器请求并设置余额。
 *
 * 请求完成后即刷新 UI。
 */
class WalletBalanceLoader(
    private val activity: WalletActivity,
) {
    suspend fun execute() {
        runCatching {
            Api.instance.runUserApi.getAccountUser(App.regionId)
        }.onSuccess { response ->
            if (response.status == 0) {
                // A status 0 response without data leaves the previous balance text in place.
                response.data?.let { data ->
                    activity.binding.balance.text =
                        activity.getString(R.string.wallet_balance, data.balance)
                }
            } else {
                val msg = response.msg
                if (msg != null) {
                    ToastUtils.show(msg, 1)
                } else {
                    ToastUtils.show(R.string.value_unknown_wrong, 1)
                }
            }
        }.onFailure {
            logError("WalletActivity", "get account user request failed", it)
        }

        // Runs after a success, a failed status and a thrown error alike, so the refresh does not
        // depend on the balance arriving.
        activity.refreshUi()
    }
}
