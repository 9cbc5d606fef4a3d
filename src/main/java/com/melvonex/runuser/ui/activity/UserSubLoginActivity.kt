/*
 * Signs in a sub-account. Both fields live in the view model. onViewClick checks that neither is
 * blank and shows the first failing message; otherwise it sets loading and launches subLogin with
 * both values.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.subLogin
import app.ui.binding.UserSubLoginBinding
import base.BaseViewModelActivity
import com.melvonex.runuser.R
import kotlinx.coroutines.launch
import util.ToastUtils
import viewmodel.UserSubLoginViewModel

/** Login of a sub-account by username and password; success returns RESULT_OK to the login screen. */
class UserSubLoginActivity : BaseViewModelActivity() {
    private lateinit var binding: UserSubLoginBinding
    internal val viewModel by lazy { ViewModelProvider(this)[UserSubLoginViewModel::class.java] }

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_sub_login)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.sub_login)
        initToolbar()
    }

    /**
     * The tapped view is not checked, so any view bound to this handler starts the login.
     */
    fun onViewClick(v: View) {
        val username = viewModel.username.value
        val password = viewModel.password.value
        // The username is checked first: with both fields blank, only toast_sub_username_empty
        // shows.
        val stringId = when {
            username.isNullOrBlank() -> R.string.toast_sub_username_empty
            password.isNullOrBlank() -> R.string.toast_password_empty
            else -> null
        }
        if (stringId != null) {
            ToastUtils.show(stringId, Toast.LENGTH_LONG)
            return
        }
        viewModel.loading.value = true
        // The checks above rule out null for both values before the !!.
        lifecycleScope.launch { subLogin(this@UserSubLoginActivity, username!!, password!!) }
    }
}
