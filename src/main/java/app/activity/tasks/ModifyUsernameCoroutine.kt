/*
 * Submits a new username and, on status 0, has the profile screen request fresh user info; a
 * non-zero status shows the server message or, when it is null, a generic error string.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.ProfileActivity
import util.ToastUtils

suspend fun ModifyUsernameCoroutine(activity: ProfileActivity, newName: String) {
    runCatching { Api.instance.runUserApi.modifyUsername(newName) }
        .onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    activity.requestUserInfo()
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
            // Exceptions from the call are logged without any toast, and loading is then cleared
            // below.
            logError("ProfileActivity", "modify username request failed", it)
        }
    activity.viewModel.loading.value = false
}
