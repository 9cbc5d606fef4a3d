package app.activity.tasks

import android.widget.Toast
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.UserSubDetailActivity
import util.logError
import util.toast
import util.toastRes

/**
 * Loading is always cleared afterwards, whether the request succeeded, failed or was rejected.
 */
suspend fun UserSubDetailActivity.modifySubPasswordJob(newPassword: String) {
    runCatching { Api.instance.runService.modifySubPassword(subId, newPassword) }
        .onSuccess { response ->
            if (response.status == 0) {
                R.string.modify_success.toastRes(Toast.LENGTH_LONG)
            } else {
                response.msg?.toast(Toast.LENGTH_LONG) ?: R.string.server_error.toastRes(Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            // A thrown request error is only logged, without a toast.
            logError("UserSubDetailActivity", "modify sub password request failed", it)
        }
        .also {
            viewModel.loading.j(false)
        }
}
