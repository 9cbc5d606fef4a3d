/*
 * Requests a password-reset code for the phone, passing the image captcha and its reqId. On status
 * 0 it shows a toast and starts a CaptchaCountdownTimer. An "invalid captcha" reply is handled
 * apart from other errors, and loading is cleared on every path.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.ForgetPasswordActivity
import util.ToastUtils

/**
 * 发送找回密码验证码
 *
 * @param phone 手机号
 * @param captcha 图形验证码
 * @param reqId 图形验证码 reqId
 */
suspend fun sendResetCode(
    activity: ForgetPasswordActivity, phone: String, captcha: String, reqId: String
) = runCatching {
    Api.instance.appApi.sendCode("forgetPassword", phone, reqId, captcha)
}
    .onSuccess { resp ->
        if (resp.status == 0) {
            Toast.makeText(
                App.instance.applicationContext,
                R.string.verification_code_sent, Toast.LENGTH_LONG
            ).show()
            // The started timer is stored on the activity, replacing whatever timer it referenced
            // before.
            activity.countDownTimer = CaptchaCountdownTimer(activity, 2).start()
        } else if (resp.msg == "invalid captcha") {
            ToastUtils.show(R.string.image_captcha_invalid, Toast.LENGTH_LONG)
            // The captcha case matches the exact message text, so any other wording falls through
            // to the generic branch and submitPhone is not called again.
            activity.submitPhone()
        } else {
            val msg = resp.msg
            if (msg != null)
                ToastUtils.show(msg, Toast.LENGTH_LONG)
            else
                ToastUtils.show(R.string.app_error, Toast.LENGTH_LONG)
        }
    }
    .onFailure {
        logError("ForgetPasswordActivity", "send code request failed", it)
    }
    .also {
        activity.viewModel.loading.value = false
    }
