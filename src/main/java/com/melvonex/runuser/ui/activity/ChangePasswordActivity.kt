/*
 * Collects the old, new and confirmation passwords from ChangePasswordViewModel and submits the
 * change through changePasswordRequest. Observers on the new and confirmation fields rerun
 * checkPasswordMatch on each change. That keeps an error under the confirmation input while the
 * two values differ. Submit rechecks every rule in order and launches the request in
 * lifecycleScope only when all of them pass. onCreate uses binding right after super.onCreate, so
 * initBinding must already have run by then.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melvonex.runuser.R
import base.BaseViewModelActivity
import app.ui.binding.ChangePasswordBindingBase
import app.activity.tasks.changePasswordRequest
import util.ToastUtils
import viewmodel.ChangePasswordViewModel
import kotlinx.coroutines.launch

class ChangePasswordActivity : BaseViewModelActivity() {

    private lateinit var binding: ChangePasswordBindingBase

    override fun getViewModel(): ChangePasswordViewModel = viewModel

    internal val viewModel by lazy { ChangePasswordViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.item_change_password)
        initToolbar()
        // Enables error display on the confirmation layout so the messages set by
        // checkPasswordMatch can appear.
        binding.layoutPasswordConfirm.isErrorEnabled = true

        // Both fields are observed because editing either one can make the pair match or differ.
        viewModel.newPassword.observe(this) {
            checkPasswordMatch(this)
        }
        viewModel.passwordConfirm.observe(this) {
            checkPasswordMatch(this)
        }
    }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        binding.lifecycleOwner = this
        binding.mViewModel = viewModel
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.submit_button -> {
                val oldPassword = viewModel.oldPassword.value
                val newPassword = viewModel.newPassword.value

                if (oldPassword.isNullOrBlank()) {
                    ToastUtils.show(R.string.error_blank_password, Toast.LENGTH_LONG)
                    return
                }

                if (newPassword.isNullOrBlank()) {
                    ToastUtils.show(R.string.error_blank_password2, Toast.LENGTH_LONG)
                    return
                }

                // Example: "12345" has length 5 and is rejected, while "123456" passes; spaces
                // count, because the earlier check rejects only all-blank input.
                if (newPassword.length < 6) {
                    ToastUtils.show(R.string.error_password_shorter, Toast.LENGTH_LONG)
                    return
                }

                // Reusing the old password as the new one is rejected before any request.
                if (oldPassword == newPassword) {
                    ToastUtils.show(R.string.error_password_same, Toast.LENGTH_LONG)
                    return
                }

                // The live error does not block submit, so the match is checked again here; a null
                // confirmation fails, since newPassword is non-null at this point.
                if (newPassword != viewModel.passwordConfirm.value) {
                    ToastUtils.show(R.string.item_password_confirm, Toast.LENGTH_LONG)
                    return
                }

                viewModel.loading.postValue(true)
                lifecycleScope.launch {
                    changePasswordRequest(this@ChangePasswordActivity, oldPassword, newPassword)
                }
            }
        }
    }

    companion object {
        /**
         * Shows the confirm error on the second input while newPassword and passwordConfirm differ,
         * and clears it once they match; two null values count as a match.
         */
        fun checkPasswordMatch(activity: ChangePasswordActivity) {
            if (activity.viewModel.newPassword.value != activity.viewModel.passwordConfirm.value) {
                activity.binding.layoutPasswordConfirm.error = activity.getString(R.string.item_password_confirm)
            } else {
                activity.binding.layoutPasswordConfirm.error = null
            }
        }
    }
}
