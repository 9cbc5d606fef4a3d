/*
 * Fetches the signed-in user's info after login, stores it, refreshes the push manager, subscribes
 * it under "user" and closes the login screen. A non-zero status shows the server message, or a
 * generic error string when that message is null, and exceptions are only logged.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.notify.PushUtils
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.LoginActivity
import core.ContextHolder
import util.ToastUtils

suspend fun LoginSuccessCoroutine(activity: LoginActivity) {
    runCatching { Api.instance.runUserApi.getMyInfo() }
        .onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    ContextHolder.getStorage().saveUser(resp.data)
                    // Loading is cleared before finish because the return below skips the reset at
                    // the end of the function.
                    activity.getViewModel().loading.value = false
                    App.instance.pushManager.refresh()
                    PushUtils.subscribe(
                        App.instance.pushManager,
                        "user"
                    )
                    activity.finish()
                    return
                }
                else -> {
                    val msg = resp.msg
                    if (msg != null) {
                        ToastUtils.show(msg, Toast.LENGTH_LONG)
                    } else {
                        ToastUtils.show(R.string.error_unknown, Toast.LENGTH_LONG)
                    }
                }
            }
        }
        .onFailure {
            logError("LoginActivity", "refresh user info request failed", it)
        }
    activity.getViewModel().loading.value = false
}
