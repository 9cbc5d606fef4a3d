/*
 * Two suspend steps of RegisterActivity's sign-up: requesting the SMS code and submitting the
 * registration. Each calls the app API inside runCatching, so a network or parse failure is only
 * logged and never thrown to the caller. A response with status 0 counts as success; any other
 * status shows the server's message, or a generic error when it has none. Both end by clearing the
 * view model's loading flag whatever the outcome, so the caller sets it before calling.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.RegisterActivity
import util.ToastUtils

/** Sends the register code to [phone]; a wrong picture code asks for a new one. */
suspend fun sendCodeTask(activity: RegisterActivity, phone: String, rid: String, captcha: String) {
    runCatching { Api.instance.appApi.sendCode("register", phone, rid, captcha) }
        .onSuccess { resp ->
            if (resp.status == 0) {
                ToastUtils.show(R.string.verification_code_sent, Toast.LENGTH_LONG)
                // The countdown is kept on the activity.
                activity.countDownTimer = CaptchaCountdownTimer(activity, 3).start()
            } else if (resp.msg == "invalid captcha") {
                ToastUtils.show(R.string.image_captcha_invalid, Toast.LENGTH_LONG)
                activity.submitPhone()
            } else {
                ToastUtils.show(resp.msg ?: activity.getString(R.string.app_error), Toast.LENGTH_LONG)
            }
        }
        .onFailure { logError("RegisterActivity", "send code request failed", it) }
    // Runs after success and failure alike, since runCatching never rethrows.
    activity.getViewModel().loading.value = false
}

/** Registers [phone] with [password] and the SMS [code]; success closes the screen for login. */
suspend fun registerTask(activity: RegisterActivity, phone: String, password: String, code: String) {
    runCatching { Api.instance.appApi.register(phone, password, code) }
        .onSuccess { resp ->
            if (resp.status == 0) {
                ToastUtils.show(R.string.register_success, Toast.LENGTH_LONG)
                activity.finish()
            } else {
                ToastUtils.show(resp.msg ?: activity.getString(R.string.app_error), Toast.LENGTH_LONG)
            }
        }
        .onFailure { logError("RegisterActivity", "register request failed", it) }
    // As in sendCodeTask, this runs even after a successful register has finished the activity.
    activity.getViewModel().loading.value = false
}
