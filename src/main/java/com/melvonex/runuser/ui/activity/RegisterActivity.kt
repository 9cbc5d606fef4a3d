/*
 * Runs the registration form. onCreate turns two parts of the agreement text into clickable links
 * and watches both password fields. The send-code button checks the mobile and goes through a
 * picture captcha before sendCode launches sendCodeTask. The register button checks every field in
 * a fixed order, shows the first failing message, and only then launches registerTask. A countdown
 * timer may be held here and is cancelled when the activity is destroyed.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.CaptchaConfirmAction
import app.activity.tasks.LinkClickableSpan
import app.activity.tasks.RegisterCallback
import app.activity.tasks.registerTask
import app.activity.tasks.sendCodeTask
import app.ui.binding.AccountFormBindingBase
import base.BaseViewModelActivity
import com.melvonex.runuser.R
import dialog.verifyCaptcha
import kotlinx.coroutines.launch
import util.ToastUtils
import validator.PhoneUtil
import viewmodel.RegisterViewModel

/** Registers a new user: mobile, picture code, SMS code, password twice, agreement. */
class RegisterActivity : BaseViewModelActivity() {
    private lateinit var binding: AccountFormBindingBase
    internal val viewModel by lazy { ViewModelProvider(this)[RegisterViewModel::class.java] }
    /**
     * Cancelled in onDestroy; nothing in this class starts it.
     */
    var countDownTimer: CountDownTimer? = null

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        binding.lifecycleOwner = this
        binding.mViewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.register)
        initToolbar()
        val text = SpannableString(getString(R.string.agreement))
        // The offsets count characters, start inclusive and end exclusive, so 7 to 13 covers six
        // characters, as does 14 to 20. The first range gets the link with argument 0, the second
        // the link with argument 1.
        text.setSpan(LinkClickableSpan(this, 0), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(LinkClickableSpan(this, 1), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.errorText.text = text
        // Without this movement method the spans get no taps and the links are only styled text.
        binding.errorText.movementMethod = LinkMovementMethod.getInstance()
        // Each change to either field reaches a RegisterCallback, with 0 for the password and 1
        // for the confirmation.
        viewModel.password.observe(this, RegisterCallback(this, 0)::invoke)
        viewModel.passwordConfirm.observe(this, RegisterCallback(this, 1)::invoke)
    }

    /** Checks the mobile, then asks for the picture code before the SMS code is sent. */
    fun submitPhone() {
        // The blank check comes first, so PhoneUtil only ever sees a non-null value.
        val phone = viewModel.phone.value
        when {
            phone.isNullOrBlank() -> ToastUtils.show(R.string.error_blank_phone, Toast.LENGTH_LONG)
            !PhoneUtil.isValid(phone) -> ToastUtils.show(R.string.error_invalid_phone, Toast.LENGTH_LONG)
            else -> verifyCaptcha(this, CaptchaConfirmAction(this, 2, phone))
        }
    }

    fun sendCode(phone: String, rid: String, captcha: String) {
        // rid and captcha are passed through exactly as the caller gives them.
        lifecycleScope.launch { sendCodeTask(this@RegisterActivity, phone, rid, captcha) }
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.send_code_button -> submitPhone()
            R.id.register_button -> {
                val phone = viewModel.phone.value
                val code = viewModel.code.value
                val password = viewModel.password.value
                // The first failing check wins. For example, with the box ticked, a valid mobile,
                // code 1234 and password abc12, the result is error_password_shorter, since five
                // characters is under six.
                val stringId = when {
                    viewModel.agreed.value != true -> R.string.settings_notice_agreement
                    phone.isNullOrBlank() -> R.string.error_blank_phone
                    !PhoneUtil.isValid(phone) -> R.string.error_invalid_phone
                    code.isNullOrBlank() -> R.string.hint_code_invalid
                    // Spaces count toward the six characters.
                    password.isNullOrEmpty() || password.length < 6 -> R.string.error_password_shorter
                    // Runs only after the length check passes, so a short password reports its
                    // length first even if the two fields differ.
                    password != viewModel.passwordConfirm.value -> R.string.item_password_confirm
                    else -> null
                }
                if (stringId != null) {
                    ToastUtils.show(stringId, Toast.LENGTH_LONG)
                    return
                }
                viewModel.loading.value = true
                // Each !! follows a check above that ruled out null for that value.
                lifecycleScope.launch { registerTask(this@RegisterActivity, phone!!, password!!, code!!) }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super, so no tick runs against a destroyed screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /** Shows the mismatch on the confirm field while the two passwords differ. */
        @JvmStatic
        fun refreshState(activity: RegisterActivity) {
            // Two nulls count as equal, so no error shows before typing. abc123 against abc12
            // shows item_password_confirm, and equal values clear the error with null.
            activity.binding.inputLayout.error =
                if (activity.viewModel.password.value != activity.viewModel.passwordConfirm.value) activity.getString(R.string.item_password_confirm) else null
        }
    }
}
