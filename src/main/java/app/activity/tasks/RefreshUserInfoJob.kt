package app.activity.tasks

import api.Api
import app.core.ContextHolder
import app.ui.ToastUtils
import app.util.LogUtils
import com.melvonex.runuser.ui.activity.UserSubLoginActivity

suspend fun UserSubLoginActivity.refreshUserInfo(activity: UserSubLoginActivity) {
    val userInfoResult = runCatching { Api.instance.runService.getMyInfo() }
    userInfoResult.onSuccess { resp ->
        if (resp.status == 0) {
            ContextHolder.getUserSession().saveUser(resp.data)
            // The return below skips the final reset, so loading is cleared here before the screen
            // finishes with RESULT_OK.
            activity.viewModel.loading.j(false)
            setResult(-1)
            finish()
            return
        }
        // Failures keep the screen open and end with loading cleared at the bottom.
        resp.msg?.let { cn.jiguang.a.b_2.u(it, 1) } ?: ToastUtils.showToast(2131886657, 1)
    }
    userInfoResult.exceptionOrNull()?.let { error ->
        LogUtils.logError(
            "UserSubLoginActivity",
            "refresh user info request failed",
            error
        )
    }
    viewModel.loading.j(false)
}
