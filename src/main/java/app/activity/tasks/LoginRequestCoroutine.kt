/*
 * Sends the login credentials and, on status 0, stores the returned token, records the account
 * type as user and starts the profile fetch in the activity's lifecycle scope. Other statuses show
 * the server message, and request exceptions are only logged.
 */
package app.activity.tasks

import android.widget.Toast
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.ui.activity.LoginActivity
import core.ContextHolder
import kotlinx.coroutines.launch
import util.ToastUtils

suspend fun LoginRequestCoroutine(
    activity: LoginActivity,
    username: String,
    password: String
) {
    runCatching { Api.instance.appApi.login(username, password) }
        .onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    ContextHolder.getStorage().saveToken(resp.data)
                    ContextHolder.getStorage().preferences.edit { putString("account_type", "user") }
                    activity.lifecycleScope.launch {
                        LoginSuccessCoroutine(activity)
                    }
                    // This returns from the whole function through the inline onSuccess, so
                    // loading stays true here and LoginSuccessCoroutine clears it.
                    return
                }
                else -> {
                    ToastUtils.show(resp.msg.toString(), Toast.LENGTH_LONG)
                }
            }
        }
        .onFailure {
            logError("LoginActivity", "login request failed", it)
        }
    activity.getViewModel().loading.value = false
}
