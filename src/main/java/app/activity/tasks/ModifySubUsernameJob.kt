/*
 * Renames the sub account identified by subId. On a success status the view model text takes the
 * new name; otherwise the server message or a generic error is toasted. Thrown failures are only
 * logged, and loading is cleared afterwards in every case.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.UserSubDetailActivity
import util.ToastUtils
import app.util.LogUtils.logError

suspend fun UserSubDetailActivity.modifySubUsernameJob(newUsername: String) {
    runCatching { Api.instance.runUserApi.modifySubUsername(subId, newUsername) }
        .onSuccess { response ->
            if (response.status == 0) {
                getViewModel().text.value = newUsername
            } else {
                response.msg?.let { ToastUtils.show(it, Toast.LENGTH_LONG) } ?: ToastUtils.show(R.string.server_error, Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("UserSubDetailActivity", "modify sub username request failed", it)
        }
        .also {
            getViewModel().loading.value = false
        }
}
