/*
 * Sends a new password for the sub account identified by subId and toasts success or the server's
 * message. Thrown failures are only logged, and the loading flag is cleared afterwards.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.UserSubDetailActivity
import util.ToastUtils
import app.util.LogUtils.logError

suspend fun UserSubDetailActivity.modifySubPasswordJob(newPassword: String) {
    runCatching { Api.instance.runUserApi.modifySubPassword(subId, newPassword) }
        .onSuccess { response ->
            if (response.status == 0) {
                ToastUtils.show(R.string.modify_success, Toast.LENGTH_LONG)
            } else {
                response.msg?.let { ToastUtils.show(it, Toast.LENGTH_LONG) } ?: ToastUtils.show(R.string.server_error, Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("UserSubDetailActivity", "modify sub password request failed", it)
        }
        .also {
            // Runs after success and failure alike.
            getViewModel().loading.value = false
        }
}
