/*
 * Sends the old and new passwords to the server and reports the outcome on the calling screen. A
 * thrown request is only logged, status 0 shows a long toast and finishes the activity, and any
 * other status shows the server's message or a generic failure.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.ChangePasswordActivity
import core.ContextHolder
import util.ToastUtils

suspend fun changePasswordRequest(activity: ChangePasswordActivity, oldPassword: String, newPassword: String) {
    val resp = try {
        Api.instance.runUserApi.changePassword(oldPassword, newPassword)
    } catch (e: Throwable) {
        LogUtils.logError("ChangePasswordActivity", "change password request failed", e)
        activity.viewModel.loading.value = false
        return
    }
    if (resp.status == 0) {
        activity.viewModel.loading.value = false
        // The toast uses the application context, so it can still show after finish() closes this
        // activity.
        Toast.makeText(ContextHolder.getContext().applicationContext, R.string.password_changed_please_sign_in_again, Toast.LENGTH_LONG).show()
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
