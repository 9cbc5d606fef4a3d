/*
 * Shows the agreement screen bound to an AgreementViewModel and handles its buttons. The two
 * document buttons open web pages through openUrl. Agreeing records consent with
 * App.instance.setAgreedAgreement, starts Main2Activity and finishes this screen. Cancel just
 * finishes it.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import base.BaseViewModelActivity
import browser.openUrl
import app.ui.binding.AgreementBindingBase
import viewmodel.AgreementViewModel

class AgreementActivity : BaseViewModelActivity() {

    private lateinit var binding: AgreementBindingBase

    override fun getViewModel(): AgreementViewModel = viewModel

    internal val viewModel by lazy { AgreementViewModel() }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agreement)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    /**
     * View ids not matched below do nothing.
     */
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.privacy_policy_button -> {
                openUrl(this, "https://company.example/document/view/privacy-policy")
            }
            R.id.user_agreement_button -> {
                openUrl(this, "https://company.example/document/view/agreement-user")
            }
            R.id.agree_button -> {
                // Consent is recorded before moving on; the cancel branch skips this step, so
                // closing the screen that way stores nothing.
                App.instance.setAgreedAgreement()
                startActivity(Intent(this, Main2Activity::class.java))
                finish()
            }
            R.id.cancel_button -> {
                finish()
            }
        }
    }
}
