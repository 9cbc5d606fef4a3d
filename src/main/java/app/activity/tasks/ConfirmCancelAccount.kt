/*
 * Confirms the account cancellation for userId. On status 0 it signs the user out locally and
 * restarts at the main screen. A thrown request or a non-zero status leaves the stored user and
 * token untouched, and only logs or toasts before clearing the loading flag.
 */
package app.activity.tasks

import android.content.Intent
import android.widget.Toast
import api.Api
import app.util.LogUtils
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.CancelAccountActivity
import com.melvonex.runuser.ui.activity.Main2Activity
import core.ContextHolder
import util.ToastUtils

suspend fun confirmCancelAccount(activity: CancelAccountActivity, userId: String) {
    val resp = try {
        Api.instance.runUserApi.confirmCancelAccount(userId)
    } catch (e: Throwable) {
        LogUtils.logError("CancelAccountActivity", "confirm cancel account user request failed", e)
        activity.viewModel.loading.value = false
        return
    }
    if (resp.status == 0) {
        Toast.makeText(ContextHolder.getContext().applicationContext, R.string.successfully_cancel_account_user, Toast.LENGTH_LONG).show()
        activity.viewModel.loading.value = false
        // The stored user and token are cleared before Main2Activity starts, so the new screen
        // starts without the cancelled session.
        ContextHolder.getStorage().saveUser(null)
        ContextHolder.getStorage().saveToken(null)
        activity.startActivity(Intent(activity, Main2Activity::class.java).apply {
            // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back cannot
            // return to the cancelled account's screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        activity.finish()
    } else {
        if (null !== resp.msg) {
            ToastUtils.show(resp.msg!!, 1)
        } else {
            ToastUtils.show(R.string.error_request_failed, 1)
        }
        activity.viewModel.loading.value = false
    }
}
