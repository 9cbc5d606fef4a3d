package app.activity.tasks

import android.widget.Toast
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.UserSubDetailActivity
import util.logError
import util.toast
import util.toastRes

/**
 * The displayed username is changed only after the server accepts it.
 */
suspend fun UserSubDetailActivity.modifySubUsernameJob(newUsername: String) {
    runCatching { Api.instance.runService.modifySubUsername(subId, newUsername) }
        .onSuccess { response ->
            if (response.status == 0) {
                viewModel.username.j(newUsername)
            } else {
                response.msg?.toast(Toast.LENGTH_LONG) ?: R.string.server_error.toastRes(Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("UserSubDetailActivity", "modify sub username request failed", it)
        }
        .also {
            // Clears loading on every outcome, including a thrown error, which is only logged.
            viewModel.loading.j(false)
        }
}
