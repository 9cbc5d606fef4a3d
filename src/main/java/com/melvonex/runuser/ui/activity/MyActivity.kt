/*
 * Runs the profile screen. It marks in onCreate whether the login type is a sub-account. In
 * onResume it copies the stored user into the view model, so edits made on other screens show on
 * return. Clicks open order pages by tab index, profile editing for non-sub-account logins only, a
 * logout confirmation, and the settings-area screens.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import base.ViewModelActivity
import app.ui.binding.ProfileBinding
import com.bumptech.glide.d_2
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import app.activity.tasks.MyActivityViewModelFactory
import viewmodels.MyViewModel

class MyActivity : ViewModelActivity() {
    lateinit var binding: ProfileBinding
    /**
     * Kotlin's lazy takes an initializer function, so this factory instance (argument 1) is
     * invoked to build the view model on first access.
     */
    override val viewModel: MyViewModel by lazy(MyActivityViewModelFactory(this, 1))

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(2131886572)
        supportActionBarSetup()
        supportActionBar?.elevation = 0f
        // userSub is true only when loginType equals "userSub" exactly.
        viewModel.userSub.value = App.instance.appPreferences.loginType == "userSub"
    }

    override fun onResume() {
        super.onResume()
        // With no stored user, the fields keep whatever values they already had.
        App.instance.appPreferences.user?.also {
            viewModel.username.value = it.username
            viewModel.userId.value = it.id
            // A null avatar leaves the previous avatarUrl in place rather than clearing it.
            if (it.avatar != null) {
                viewModel.avatarUrl.value = it.avatarUrl
            }
        }
    }

    fun openOrderPage(page: Int) {
        val intent = Intent(this, MyOrderActivity::class.java)
            .apply { putExtra("page", page) }
        startActivity(intent)
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.username_text -> {
                // Comparing with false means a null userSub also blocks the profile screen.
                if (viewModel.userSub.value == false) {
                    startActivity(Intent(this, ProfileActivity::class.java))
                }
            }
            R.id.avatar_image -> {
                val title = getString(R.string.logout)
                val message = getString(R.string.logout_confirm)
                // shows a confirmation dialog; the callback handles the positive answer
                d_2.x(
                    this,
                    title,
                    message,
                    MyActivityViewModelFactory(this, 0),
                    null,
                    true
                )
            }
            // These numbers are MyOrderActivity tab positions: 0 all, 1 unpaid, 2 to be used, 3 in
            // progress, 4 completed.
            R.id.pending_payment_button -> openOrderPage(1)
            R.id.pending_use_button -> openOrderPage(2)
            R.id.in_progress_button -> openOrderPage(3)
            R.id.completed_button -> openOrderPage(4)
            R.id.all_order_button -> openOrderPage(0)
        }
    }

    fun onSettingItemClick(v: View) {
        // Ids not listed return without starting anything.
        val intent = when (v.id) {
            R.id.helpButton -> Intent(this, HelpActivity::class.java)
            R.id.settingsButton -> Intent(this, SettingsActivity::class.java)
            R.id.invitationButton -> Intent(this, InvitationActivity::class.java)
            R.id.couponButton -> Intent(this, CouponActivity::class.java)
            R.id.walletButton -> Intent(this, WalletActivity::class.java)
            R.id.userSubManageButton -> Intent(this, UserSubManageActivity::class.java)
            else -> return
        }
        startActivity(intent)
    }
}
