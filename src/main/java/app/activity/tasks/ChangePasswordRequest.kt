package app.activity.tasks

import android.widget.Toast
import api.Api
import app.di.ContextHolder
import app.ui.ToastUtils
import app.util.LogUtils
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.ChangePasswordActivity

/**
 * On success the screen closes and the toast tells the user to sign in again. The session is not
 * cleared here.
 */
suspend fun changePasswordRequest(activity: ChangePasswordActivity, oldPassword: String, newPassword: String) {
    val resp = try {
        Api.instance().service.changePassword(oldPassword, newPassword)
    } catch (e: Throwable) {
        LogUtils.e("ChangePasswordActivity", "change password request failed", e)
        activity.viewModel.isLoading.value = false
        return
    }
    // The loading flag is cleared on both branches before the toast and finish.
    if (resp.status == 0) {
        activity.viewModel.isLoading.value = false
        Toast.makeText(ContextHolder.app().applicationContext, R.string.password_changed_please_sign_in_again, 1).show()
        activity.finish()
    } else {
        if (null !== resp.msg) {
            cn.jiguang.a.b_2.u(resp.msg, 1)
        } else {
            ToastUtils.show(R.string.error_request_failed, 1)
        }
        activity.viewModel.isLoading.value = false
    }
}
