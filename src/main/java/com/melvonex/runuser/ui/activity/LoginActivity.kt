/*
 * Runs the login screen: a tappable agreement and privacy line, buttons routed through
 * onViewClick, and a login path that checks the view model's fields before starting
 * LoginRequestCoroutine in lifecycleScope. The sub-login screen is launched for a result. When it
 * returns RESULT_OK, this activity passes the same code and data on to its own caller and
 * finishes, so the caller sees one finished login flow. Register and forgot-password are plain
 * startActivity calls.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseViewModelActivity
import app.ui.binding.LoginBindingBase
import com.melvonex.runuser.R
import kotlinx.coroutines.launch
import app.activity.tasks.LinkClickableSpan
import app.activity.tasks.LoginRequestCoroutine
import util.ToastUtils
import viewmodel.LoginViewModel

class LoginActivity : BaseViewModelActivity() {
    lateinit var binding: LoginBindingBase
    override fun getViewModel() = viewModel
    internal val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    /**
     * The launcher is created as a property because registerForActivityResult must be called
     * before the activity is started. Any result other than RESULT_OK leaves this screen open.
     */
    val userSubLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(result.resultCode, result.data)
                finish()
            }
        }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The agreement text comes from a string resource, and the span offsets below are
        // character positions into it.
        val agreementText = SpannableString(getString(R.string.agreement))
        val agreementClickSpan = LinkClickableSpan(this, 0)
        val privacyClickSpan = LinkClickableSpan(this, 1)
        // End offsets are exclusive, so characters 7 to 12 and 14 to 19 become the two links, and
        // character 13 is not tappable. A string shorter than 20 characters makes setSpan throw
        // IndexOutOfBoundsException.
        agreementText.setSpan(agreementClickSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(privacyClickSpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.label.text = agreementText
        // The ClickableSpans respond to taps only with LinkMovementMethod set on the TextView.
        binding.label.movementMethod = LinkMovementMethod.getInstance()
    }

    fun onViewClick(v: View) {
        val intent = when (v.id) {
            R.id.sub_login_button -> Intent(this, UserSubLoginActivity::class.java).also {
                // This branch returns from onViewClick directly, so the startActivity at the end
                // is skipped for sub-login.
                return userSubLoginLauncher.launch(it)
            }
            R.id.toolbar_register_button -> Intent(this, RegisterActivity::class.java)
            R.id.forget_password_button -> Intent(this, ForgetPasswordActivity::class.java)
            R.id.login_button -> {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    window.decorView.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                val username = viewModel.username.value
                val password = viewModel.password.value
                // Checks run in order and only the first failure is shown. For example, agreement
                // unchecked plus an empty username shows only settings_notice_agreement.
                val stringId = when {
                    // A null agreed value counts as not agreed.
                    viewModel.agreed.value != true -> R.string.settings_notice_agreement
                    username.isNullOrBlank() -> R.string.toast_username_empty
                    password.isNullOrBlank() -> R.string.toast_password_empty
                    else -> null
                }
                if (stringId != null) {
                    ToastUtils.show(stringId, Toast.LENGTH_LONG)
                    return
                }
                // The two non-null assertions below hold because the blank checks above returned
                // when either value was null.
                viewModel.loading.value = true
                lifecycleScope.launch { LoginRequestCoroutine(this@LoginActivity, username!!, password!!) }
                return
            }
            else -> return
        }
        // Only the register and forgot-password ids reach this line.
        startActivity(intent)
    }
}
