/*
 * Submits the phone, verification code and new password to the forgot-password endpoint. On status
 * 0 it shows a long success toast, clears loading and closes the screen, while failures show a
 * message or are logged.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.ForgetPasswordActivity
import core.ContextHolder
import util.ToastUtils

suspend fun ForgetPasswordActivity.registerRequest(phone: String, password: String, verifyCode: String) {
    runCatching { Api.instance.appApi.forgotPassword(phone, verifyCode, password) }.onSuccess { result->
        if (result.status == 0) {
            Toast.makeText(ContextHolder.getContext().applicationContext, R.string.forceSetPassSuccess, Toast.LENGTH_LONG).show()
            // The return below exits the whole function, so loading must be cleared here rather
            // than at the end.
            viewModel.loading.value = false
            finish() // success, finish the activity
            return
        } else {
            if (result.msg != null) {
                ToastUtils.show(result.msg!!, 1)
            } else {
                ToastUtils.show(R.string.checkNetwork, 1)
            }
        }
    }.onFailure {
        logError("ForgetPasswordActivity", "register request failed", it)
    }
    viewModel.loading.value = false
}
