package app.activity.tasks

import android.app.Activity
import api.Api
import app.util.LogUtils
import com.melvonex.runuser.ui.activity.UserSubLoginActivity
import com.melvonex.runuser.R
import core.ContextHolder
import util.ToastUtils

/**
 * Fetches the current user's info and, on status 0, stores it, reports RESULT_OK and closes the
 * screen; otherwise it shows a message and logs any thrown failure.
 */
suspend fun UserSubLoginActivity.refreshUserInfo(activity: UserSubLoginActivity) {
    val userInfoResult = runCatching { Api.instance.runUserApi.getMyInfo() }
    userInfoResult.onSuccess { resp ->
        if (resp.status == 0) {
            ContextHolder.getStorage().saveUser(resp.data)
            // Loading is cleared here because the return below skips the reset at the end.
            activity.viewModel.loading.value = false
            setResult(Activity.RESULT_OK)
            finish()
            // This return exits refreshUserInfo itself, not just the lambda.
            return
        }
        resp.msg?.let { ToastUtils.show(it, 1) } ?: ToastUtils.show(R.string.unknown_error, 1)
    }
    userInfoResult.exceptionOrNull()?.let { error ->
        LogUtils.logError(
            "UserSubLoginActivity",
            "refresh user info request failed",
            error
        )
    }
    // Reached only when the status is non-zero or the request threw.
    viewModel.loading.value = false
}
