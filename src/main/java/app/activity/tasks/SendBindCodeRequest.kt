package app.activity.tasks

import android.widget.Toast
import api.Api
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.BindPhoneActivity
import com.melvonex.runuser.util.appContext
import com.melvonex.runuser.util.logError
import com.melvonex.runuser.util.showToast
import com.melvonex.runuser.util.showToastRes

/**
 * Asks for an SMS code under the "changeBindPhone" purpose. Loading is always cleared at the end.
 */
suspend fun BindPhoneActivity.sendBindCodeRequest(phone: String, countryCode: String, captcha: String) {
    runCatching {
        Api.instance.userService.sendCode("changeBindPhone", phone, countryCode, captcha)
    }.onSuccess {
        when (it.status) {
            0 -> {
                Toast.makeText(
                    App.instance.appContext().applicationContext,
                    R.string.login_step1_send_code_success,
                    Toast.LENGTH_LONG
                ).show()

                // The countdown starts only after a successful send. Keeping it in a field lets
                // the activity reach it later.
                countDownTimer = CaptchaCountdownTimer(this).start()
            }
            else -> {
                // The server reports a bad captcha by this exact message text. In that case a new
                // captcha image is fetched so the user can retry.
                if (it.msg == "invalid captcha") {
                    App.instance.showToastRes(R.string.login_captcha_invalid, Toast.LENGTH_LONG)

                    refreshCaptcha()
                } else {
                    it.msg?.let { msg -> App.instance.showToast(msg, Toast.LENGTH_LONG) }
                        ?: App.instance.showToastRes(R.string.request_failed, Toast.LENGTH_LONG)
                }
            }
        }
    }.onFailure {
        logError("BindPhoneActivity", "send code request failed", it)
    }
    viewModel.loading.value = false
}
