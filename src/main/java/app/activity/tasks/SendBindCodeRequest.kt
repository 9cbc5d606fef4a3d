/*
 * Asks the server to send a change-bind verification code. On success it toasts and starts a
 * captcha countdown kept in countDownTimer. An invalid-captcha reply toasts that and calls
 * sendVerificationCode again, while other errors toast the server message. Failures are logged,
 * and loading is cleared afterwards.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.BindPhoneActivity
import util.ToastUtils

suspend fun BindPhoneActivity.sendBindCodeRequest(phone: String, countryCode: String, captcha: String) {
    runCatching {
        Api.instance.appApi.sendCode("changeBindPhone", phone, countryCode, captcha)
    }.onSuccess {
        when (it.status) {
            0 -> {
                Toast.makeText(
                    App.instance.applicationContext,
                    R.string.login_step1_send_code_success,
                    Toast.LENGTH_LONG
                ).show()

                countDownTimer = CaptchaCountdownTimer(this, 0).start()
            }
            else -> {
                // The match is on the exact server message text, so any other wording falls to the
                // generic branch.
                if (it.msg == "invalid captcha") {
                    ToastUtils.show(R.string.login_captcha_invalid, Toast.LENGTH_LONG)

                    sendVerificationCode()
                } else {
                    it.msg?.let { msg -> ToastUtils.show(msg, Toast.LENGTH_LONG) }
                        ?: ToastUtils.show(R.string.request_failed, Toast.LENGTH_LONG)
                }
            }
        }
    }.onFailure {
        logError("BindPhoneActivity", "send code request failed", it)
    }
    viewModel.loading.value = false
}
