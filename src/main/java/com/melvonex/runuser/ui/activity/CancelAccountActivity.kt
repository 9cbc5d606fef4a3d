/*
 * Drives account cancellation. onCreate raises loading and launches fetchAccountCancelInfo for
 * this activity. The send-code button opens verifyCaptcha with a WeightSelectionAction, and
 * sendCode then requests a cancel code with the rid and captcha values. Confirm rejects a blank
 * code and otherwise launches confirmCancelAccount. Every request runs in lifecycleScope and
 * receives the activity itself.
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
import app.ui.binding.CancelAccountBindingBase
import app.activity.tasks.WeightSelectionAction
import app.activity.tasks.confirmCancelAccount
import app.activity.tasks.fetchAccountCancelInfo
import app.activity.tasks.sendCancelAccountCode
import dialog.verifyCaptcha
import util.ToastUtils
import viewmodel.CancelAccountViewModel
import kotlinx.coroutines.launch

class CancelAccountActivity : BaseViewModelActivity() {

    private lateinit var binding: CancelAccountBindingBase

    override fun getViewModel(): CancelAccountViewModel = viewModel

    internal val viewModel by lazy { CancelAccountViewModel() }

    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.title_cancel_account)
        initToolbar()

        // Loading is raised before the info fetch is launched, so the screen opens in its loading
        // state.
        viewModel.loading.postValue(true)
        lifecycleScope.launch {
            fetchAccountCancelInfo(this@CancelAccountActivity)
        }
    }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_account)
        binding.lifecycleOwner = this
        binding.mViewModel = viewModel
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.confirm_button -> {
                val code = viewModel.code.value

                // A null or blank code stops here with a toast and sends no request.
                if (code.isNullOrBlank()) {
                    ToastUtils.show(R.string.hint_code_invalid, Toast.LENGTH_LONG)
                    return
                }

                viewModel.loading.postValue(true)
                lifecycleScope.launch {
                    confirmCancelAccount(this@CancelAccountActivity, code)
                }
            }
            R.id.send_code_button -> {
                showCaptcha()
            }
        }
    }

    /**
     * Unlike the phone-binding screen, no phone goes into the captcha action.
     */
    fun showCaptcha() = verifyCaptcha(this, WeightSelectionAction(this, 0))

    fun sendCode(rid: String, captcha: String) {
        lifecycleScope.launch { sendCancelAccountCode(this@CancelAccountActivity, rid, captcha) }
    }

    override fun onDestroy() {
        // Cancels any countdown assigned to countDownTimer so it ends with the activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
