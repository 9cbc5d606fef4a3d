package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melvonex.runuser.R
import base.BaseViewModelActivity
import databinding.FormBaseBinding
import app.activity.tasks.FetchAccountCancelInfo
import app.activity.tasks.ConfirmCancelAccount
import app.activity.tasks.SendCancelCodeAction
import dialog.verifyCaptcha
import util.ToastUtils
import viewmodel.FormViewModel
import kotlinx.coroutines.launch

class CancelAccountActivity : BaseViewModelActivity() {

    private lateinit var binding: FormBaseBinding

    override fun getViewModel(): FormViewModel = viewModel

    private val viewModel by lazy { FormViewModel() }

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.title_cancel_account)
        initToolbar()

        // Shows loading while the cancellation info loads when the screen opens.
        viewModel.loading.postValue(true)
        lifecycleScope.launch {
            FetchAccountCancelInfo(this@CancelAccountActivity).run()
        }
    }

    override fun bindViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_account)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    fun onViewClick(v: View) {
        when (v.id) {
            // A blank code is rejected locally before any request is made.
            R.id.confirm_button -> {
                val code = viewModel.code.value

                if (code.isNullOrBlank()) {
                    ToastUtils.show(R.string.hint_code_invalid, Toast.LENGTH_LONG)
                    return
                }

                viewModel.loading.postValue(true)
                lifecycleScope.launch {
                    ConfirmCancelAccount(this@CancelAccountActivity, code).run()
                }
            }
            R.id.send_code_button -> {
                // The captcha must pass before a cancellation code is sent.
                verifyCaptcha(this) {
                    SendCancelCodeAction(this).run()
                }
            }
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
