/*
 * Requests an SMS verification code for account cancellation, passing the phone number and captcha
 * answer. Success toasts and starts a countdown stored on the activity. A reply message of exactly
 * "invalid captcha" shows the wrong-captcha text and shows the captcha again. Other failures toast
 * the server message or a generic error.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.CancelAccountActivity
import core.ContextHolder
import util.ToastUtils

suspend fun sendCancelAccountCode(activity: CancelAccountActivity, phone: String, captcha: String) {
    val resp = try {
        Api.instance.runUserApi.sendAccountCode("cancelAccount", phone, captcha)
    } catch (e: Throwable) {
        LogUtils.logError("CancelAccountActivity", "send code for account request failed", e)
        activity.viewModel.loading.value = false
        return
    }
    if (resp.status == 0) {
        Toast.makeText(ContextHolder.getContext().applicationContext, R.string.gave_a_verification_code_to_mobile_phone_has_been_sent, Toast.LENGTH_LONG).show()
        activity.countDownTimer = CaptchaCountdownTimer(activity, 1).start()
    } else if (resp.msg == "invalid captcha") {
        ToastUtils.show(R.string.wrong_captcha, 1)
        activity.showCaptcha()
    } else {
        if (null !== resp.msg) {
            ToastUtils.show(resp.msg!!, 1)
        } else {
            ToastUtils.show(R.string.error_request_failed, 1)
        }
    }
    // Every reply, successful or not, reaches this line. A thrown request clears loading in its
    // catch block instead.
    activity.viewModel.loading.value = false
}
