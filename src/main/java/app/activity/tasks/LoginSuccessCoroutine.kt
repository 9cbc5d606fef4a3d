package app.activity.tasks

import android.widget.Toast
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.LoginActivity
import util.ToastUtils

/**
 * Fetches the user after login; only status 0 closes the activity.
 */
suspend fun LoginSuccessCoroutine(activity: LoginActivity) {
    runCatching { ServiceLocator.instance().runUserApi.getMyInfo() }
        .onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    ContextHolder.instance().saveUser(resp.data)
                    // Loading is cleared before push setup and finish, since the early return
                    // skips the reset at the end.
                    activity.getViewModel().loading.value = false
                    // Push info is refreshed before subscribing so the subscription uses current
                    // data under the "user" type.
                    ContextHolder.pushInfo().info().refresh()
                    PushUtils.subscribe(
                        ContextHolder.pushInfo().info(),
                        "user"
                    )
                    activity.finish()
                    return
                }
                else -> {
                    val msg = resp.msg
                    if (msg != null) {
                        cn.jiguang.a.b_2.u(msg, Toast.LENGTH_LONG)
                    } else {
                        ToastUtils.showToast(R.string.error_unknown, Toast.LENGTH_LONG)
                    }
                }
            }
        }
        .onFailure {
            logError("LoginActivity", "refresh user info request failed", it)
        }
    // Reached on error status or failure, leaving the user on the login screen.
    activity.getViewModel().loading.value = false
}
