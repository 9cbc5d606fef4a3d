/*
 * Logs in a sub account and, on status 0, saves the returned token and marks the account type,
 * then starts a user-info refresh in a new coroutine. Failures show a message or are logged, and
 * loading is cleared.
 */
package app.activity.tasks

import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import api.Api
import app.util.LogUtils
import com.melvonex.runuser.ui.activity.UserSubLoginActivity
import com.melvonex.runuser.R
import core.ContextHolder
import kotlinx.coroutines.launch
import util.ToastUtils

suspend fun UserSubLoginActivity.subLogin(
    activity: UserSubLoginActivity,
    account: String,
    password: String
) {
    val loginResult = runCatching {
        Api.instance.appApi.loginSubAccount(account, password)
    }
    loginResult.onSuccess { resp ->
        if (resp.status == 0) {
            ContextHolder.getStorage().saveToken(resp.data)
            // The KTX edit block applies the change asynchronously by default.
            ContextHolder.getStorage().preferences.edit { putString("account_type", "userSub") }
            // The refresh runs in the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch { activity.refreshUserInfo(activity) }
            // This return exits subLogin, so loading stays on while refreshUserInfo runs and
            // clears it.
            return
        }
        resp.msg?.let { ToastUtils.show(it, 1) } ?: ToastUtils.show(R.string.unknown_error, 1)
    }
    loginResult.exceptionOrNull()?.let { error ->
        LogUtils.logError("UserSubLoginActivity", "user sub login request failed", error)
    }
    activity.viewModel.loading.value = false
}
