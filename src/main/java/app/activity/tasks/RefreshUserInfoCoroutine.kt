/*
 * Reloads the current user's info, saves it to storage and redraws the profile from it on status
 * 0; other statuses show the server message or a generic error, and exceptions are only logged.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.ProfileActivity
import core.ContextHolder
import util.ToastUtils

suspend fun RefreshUserInfoCoroutine(activity: ProfileActivity) {
    runCatching { Api.instance.runUserApi.getMyInfo() }
        .onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    ContextHolder.getStorage().saveUser(resp.data)
                    // There is no return here, unlike the modify tasks, so the loading flag below
                    // is cleared on every path, success included.
                    activity.refreshProfile()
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
            logError("ProfileActivity", "refresh user info request failed", it)
        }
    activity.viewModel.loading.value = false
}
