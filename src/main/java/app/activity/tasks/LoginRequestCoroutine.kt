package app.activity.tasks

import android.widget.Toast
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.melvonex.runuser.ui.activity.LoginActivity
import kotlinx.coroutines.launch

/**
 * Success returns before clearing loading, because LoginSuccessCoroutine keeps the spinner until
 * the user info arrives.
 */
suspend fun LoginRequestCoroutine(
    activity: LoginActivity,
    username: String,
    password: String
) {
    runCatching { ServiceLocator.instance().appApi.login(username, password) }
        .onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    // Token and account type are stored before the follow-up launch, so the
                    // user-info request runs after login is saved.
                    ContextHolder.instance().saveToken(resp.data)
                    ContextHolder.instance().prefs.edit { putString("account_type", "user") }
                    activity.lifecycleScope.launch {
                        LoginSuccessCoroutine(activity)
                    }
                    return
                }
                else -> {
                    // Unlike the other calls, this passes resp.msg with no null fallback.
                    cn.jiguang.a.b_2.u(resp.msg, Toast.LENGTH_LONG)
                }
            }
        }
        .onFailure {
            logError("LoginActivity", "login request failed", it)
        }
    activity.getViewModel().loading.value = false
}
