/*
 * Sends a delete request for this screen's subId and, on status 0, clears loading, toasts and
 * finishes the screen; otherwise it shows the server message or a generic error and logs any
 * thrown failure.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import core.ContextHolder
import app.util.LogUtils
import com.melvonex.runuser.ui.activity.UserSubDetailActivity
import com.melvonex.runuser.R
import util.ToastUtils

suspend fun UserSubDetailActivity.deleteSubAccount(activity: UserSubDetailActivity) {
    val deleteResult = runCatching {
        Api.instance.runUserApi.deleteSubAccount(subId)
    }
    deleteResult.onSuccess { resp ->
        if (resp.status == 0) {
            getViewModel().loading.value = false
            // The application context is used so the toast is not tied to the activity that
            // finish() is about to close.
            Toast.makeText(ContextHolder.getContext().applicationContext, R.string.sub_account_deleted, Toast.LENGTH_LONG).show()
            finish()
            // This only leaves the lambda, so the loading reset at the end still runs after
            // finish().
            return@onSuccess
        }
        resp.msg?.let { ToastUtils.show(it, 1) }
            ?: ToastUtils.show(R.string.unknown_error, 1)
    }
    deleteResult.exceptionOrNull()?.let { error ->
        LogUtils.logError(
            "UserSubDetailActivity",
            "delete sub account request failed",
            error
        )
    }
    getViewModel().loading.value = false
}
