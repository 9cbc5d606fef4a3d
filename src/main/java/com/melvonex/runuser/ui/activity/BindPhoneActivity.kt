/*
 * Changes the phone number bound to the account using a captcha-gated verification code. onCreate
 * shows the stored user's current mobile. The send-code button validates the phone and opens
 * verifyCaptcha with a CaptchaConfirmAction, and sendCode launches sendBindCodeRequest with the
 * rid and captcha values. Submit validates the phone and code, raises loading and launches
 * changeBindPhoneRequest in lifecycleScope. countDownTimer is not assigned here, but onDestroy
 * cancels it.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melvonex.runuser.R
import base.BaseViewModelActivity
import app.ui.binding.BindPhoneBindingBase
import viewmodel.BindPhoneViewModel
import app.activity.tasks.changeBindPhoneRequest
import app.activity.tasks.sendBindCodeRequest
import app.activity.tasks.CaptchaConfirmAction
import core.ContextHolder
import dialog.verifyCaptcha
import kotlinx.coroutines.launch
import util.ToastUtils
import validator.PhoneUtil

class BindPhoneActivity : BaseViewModelActivity() {

    private lateinit var binding: BindPhoneBindingBase

    override fun getViewModel(): BindPhoneViewModel = viewModel

    internal val viewModel by lazy { BindPhoneViewModel() }

    /**
     * Nullable, so onDestroy cancels it only if it has been set.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.title_bind_phone)
        initToolbar()

        // With no stored user, currentMobile keeps its previous value.
        ContextHolder.getStorage().getUser()?.let { user ->
            viewModel.currentMobile.postValue(user.mobile)
        }
    }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.goal_button -> {
                val phone = viewModel.phone.value
                val code = viewModel.code.value

                // The checks run in order and stop at the first failure, so only one toast shows:
                // blank phone, then invalid phone, then blank code.
                if (phone.isNullOrBlank()) {
                    ToastUtils.show(R.string.error_blank_phone, Toast.LENGTH_LONG)
                    return
                }

                if (!PhoneUtil.isValid(phone)) {
                    ToastUtils.show(R.string.error_invalid_phone, Toast.LENGTH_LONG)
                    return
                }

                if (code.isNullOrBlank()) {
                    ToastUtils.show(R.string.hint_code_invalid, Toast.LENGTH_LONG)
                    return
                }

                viewModel.loading.postValue(true)
                lifecycleScope.launch {
                    changeBindPhoneRequest(code, phone)
                }
            }
            R.id.send_code_button -> {
                sendVerificationCode()
            }
        }
    }

    fun sendVerificationCode() {
        val phone = viewModel.phone.value

        if (phone.isNullOrBlank()) {
            ToastUtils.show(R.string.error_blank_phone, Toast.LENGTH_LONG)
            return
        }

        if (!PhoneUtil.isValid(phone)) {
            ToastUtils.show(R.string.error_invalid_phone, Toast.LENGTH_LONG)
            return
        }

        // The captcha dialog gets an action built with this activity and the phone that has just
        // passed validation.
        verifyCaptcha(this, CaptchaConfirmAction(this, 0, phone))
    }

    /**
     * Sends the code request for the given phone, rid and captcha in lifecycleScope, so the
     * request is cancelled if the activity is destroyed.
     */
    fun sendCode(phone: String, rid: String, captcha: String) {
        lifecycleScope.launch { sendBindCodeRequest(phone, rid, captcha) }
    }

    override fun onDestroy() {
        // Stops a running countdown so its callbacks do not outlive the activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
