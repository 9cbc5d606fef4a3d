package app.activity.tasks

import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import api.Api
import app.core.ContextHolder
import app.ui.ToastUtils
import app.util.LogUtils
import com.melvonex.runuser.ui.activity.UserSubLoginActivity
import kotlinx.coroutines.launch

suspend fun UserSubLoginActivity.subLogin(
    activity: UserSubLoginActivity,
    account: String,
    password: String
) {
    // On success the loading flag is deliberately left on. refreshUserInfo clears it once the
    // profile arrives.
    val loginResult = runCatching {
        Api.instance.userService.loginSubAccount(account, password)
    }
    loginResult.onSuccess { resp ->
        if (resp.status == 0) {
            ContextHolder.getUserSession().saveToken(resp.data)
            // Stored after the token so later reads see the sub account type alongside the new
            // session.
            ContextHolder.getUserSession().prefs.edit { putString("account_type", "userSub") }
            activity.lifecycleScope.launch { activity.refreshUserInfo(activity) }
            // This plain return leaves subLogin itself, because onSuccess is inline, so the reset
            // below is skipped.
            return
        }
        resp.msg?.let { cn.jiguang.a.b_2.u(it, 1) } ?: ToastUtils.showToast(2131886657, 1)
    }
    loginResult.exceptionOrNull()?.let { error ->
        LogUtils.logError("UserSubLoginActivity", "user sub login request failed", error)
    }
    activity.viewModel.loading.j(false)
}
