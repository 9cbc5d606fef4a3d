/*
 * Password reset screen bound to ForgetPasswordViewModel. Sending a code first validates the
 * phone, then passes a CaptchaConfirmAction to verifyCaptcha; sendCode later launches
 * sendResetCode. Resetting checks the phone, code, password length and confirmation in that order
 * and shows the first failure as a toast. If every check passes, it sets loading and calls
 * registerRequest. Both password fields are observed through ForgetPasswordCallback with indexes 0
 * and 1, and the countdown timer is cancelled on destroy.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.CaptchaConfirmAction
import app.activity.tasks.ForgetPasswordCallback
import app.activity.tasks.registerRequest
import app.activity.tasks.sendResetCode
import app.ui.binding.AbstractForgetPasswordBinding
import base.BaseViewModelActivity
import com.melvonex.runuser.R
import dialog.verifyCaptcha
import kotlinx.coroutines.launch
import util.ToastUtils
import validator.PhoneUtil
import viewmodel.ForgetPasswordViewModel

/** Sets a new password with an SMS code sent to the account's mobile. */
class ForgetPasswordActivity : BaseViewModelActivity() {
    private lateinit var binding: AbstractForgetPasswordBinding
    /**
     * Lazy, so it is first created on its first use, from initBinding during onCreate, once the
     * activity is attached.
     */
    internal val viewModel by lazy { ViewModelProvider(this)[ForgetPasswordViewModel::class.java] }
    var countDownTimer: CountDownTimer? = null

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.forget_password)
        initToolbar()
        viewModel.password.observe(this, ForgetPasswordCallback(this, 0)::invoke)
        viewModel.passwordConfirm.observe(this, ForgetPasswordCallback(this, 1)::invoke)
    }

    /** Checks the mobile, then asks for the picture code before the SMS code is sent. */
    fun submitPhone() {
        val phone = viewModel.phone.value
        when {
            phone.isNullOrBlank() -> ToastUtils.show(R.string.error_blank_phone, Toast.LENGTH_LONG)
            !PhoneUtil.isValid(phone) -> ToastUtils.show(R.string.error_invalid_phone, Toast.LENGTH_LONG)
            else -> verifyCaptcha(this, CaptchaConfirmAction(this, 1, phone))
        }
    }

    fun sendCode(phone: String, rid: String, captcha: String) {
        // Mind the argument order: sendResetCode takes captcha before rid, the reverse of this
        // method's parameters.
        lifecycleScope.launch { sendResetCode(this@ForgetPasswordActivity, phone, captcha, rid) }
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.send_code_button -> submitPhone()
            R.id.reset_button -> {
                val phone = viewModel.phone.value
                val code = viewModel.code.value
                val password = viewModel.password.value
                // The first failing check wins. For example, a valid phone and code with the
                // password "12345" give error_password_shorter without the confirmation ever being
                // compared.
                val stringId = when {
                    phone.isNullOrBlank() -> R.string.error_blank_phone
                    !PhoneUtil.isValid(phone) -> R.string.error_invalid_phone
                    code.isNullOrBlank() -> R.string.hint_code_invalid
                    // Five characters or fewer fail; six are accepted.
                    password.isNullOrEmpty() || password.length < 6 -> R.string.error_password_shorter
                    password != viewModel.passwordConfirm.value -> R.string.item_password_confirm
                    else -> null
                }
                if (stringId != null) {
                    ToastUtils.show(stringId, Toast.LENGTH_LONG)
                    return
                }
                viewModel.loading.value = true
                // phone, code and password were read once above and all passed the checks, so
                // these non-null assertions hold.
                lifecycleScope.launch { registerRequest(phone!!, password!!, code!!) }
            }
        }
    }

    override fun onDestroy() {
        // Stops a running countdown so it does not keep ticking after the screen is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /** Shows the mismatch on the confirm field while the two passwords differ. */
        @JvmStatic
        fun checkPasswordsMatch(activity: ForgetPasswordActivity) {
            // Clears the error when both passwords are equal, including when both are null.
            activity.binding.inputLayout.error =
                if (activity.viewModel.password.value != activity.viewModel.passwordConfirm.value) activity.getString(R.string.item_password_confirm) else null
        }
    }
}
