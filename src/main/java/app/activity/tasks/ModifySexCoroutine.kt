/*
 * Asks the server to change the user's sex to the given code and, on status 0, has the profile
 * screen reload the user info; otherwise it shows the server message or a generic error.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.ProfileActivity
import util.ToastUtils

suspend fun ModifySexCoroutine(activity: ProfileActivity, sex: Int) {
    runCatching { Api.instance.runUserApi.modifySex(sex) }
        .onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    activity.requestUserInfo()
                    // This leaves the function directly, so the loading reset at the end runs only
                    // on the error or failure paths.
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
            logError("ProfileActivity", "modify sex request failed", it)
        }
    activity.viewModel.loading.value = false
}
