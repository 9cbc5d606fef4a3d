/*
 * Acts as the main screen, with two fragments in a ViewPager2 whose page follows the view model's
 * index LiveData instead of swipes. onCreate first checks a stored agreement flag. Without it, the
 * app opens AgreementActivity, finishes, and skips all remaining setup, including push
 * initialisation. On Android 13 and later it may also show a dialog asking for notification
 * permission. The permission launcher is registered up front with SetupCallbacks. onResume hides
 * the soft keyboard each time the screen comes back.
 */
package com.melvonex.runuser.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.ui.binding.MainPagerBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import app.fragment.OrderCenterFragment
import app.fragment.UserSubManageFragment
import app.activity.tasks.BottomNavVisibilityListener
import app.activity.tasks.ItemListAdapter
import app.activity.tasks.MainClickListener
import app.activity.tasks.NeverShowTipDialogListener
import app.activity.tasks.NotificationDialogListener
import app.setup.SetupCallbacks
import core.ContextHolder
import viewmodel.PageViewModel

class Main2Activity : BaseActivity() {
    lateinit var binding: MainPagerBinding
    val viewModel: PageViewModel by lazy {
        ViewModelProvider(this)[PageViewModel::class.java]
    }
    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), SetupCallbacks())

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Changing index is the only way the page changes; the observer applies it without
        // animation.
        viewModel.index.observe(this) {
            binding.viewPager.setCurrentItem(it, false)
        }
        // Swiping is off so the ViewPager2 cannot drift from index.
        binding.viewPager.isUserInputEnabled = false
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(BottomNavVisibilityListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing agreed_agreement preference reads as false and sends the user to
        // AgreementActivity.
        if (!ContextHolder.getStorage().preferences.getBoolean("agreed_agreement", false)) {
            Intent(this, AgreementActivity::class.java).also {
                startActivity(it)
                finish()
            }
            // The return is needed because finish() does not stop the rest of onCreate from
            // running.
            return
        }
        // Push setup runs only once the agreement has been accepted.
        App.instance.pushManager.init()
        val pages = listOf<Fragment>(
            UserSubManageFragment(),
            OrderCenterFragment()
        )
        binding.viewPager.adapter = ItemListAdapter(this, pages)
        // The integers 0 and 1 line up with the order of the pages list: the sub-account
        // management fragment, then the order center.
        binding.tabOne.setOnClickListener(MainClickListener(this, 0))
        binding.tabTwo.setOnClickListener(MainClickListener(this, 1))
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions never show the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val pref = ContextHolder.getStorage().preferences
            // The dialog needs both conditions: the user has not chosen "never show" and the
            // permission is not yet granted.
            if (!pref.getBoolean("never_show_notification_tip", false) &&
                checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                MaterialAlertDialogBuilder(this).apply {
                    setTitle(R.string.notice)
                    setMessage(R.string.request_post_notifications)
                    setCancelable(true)
                    setPositiveButton(R.string.authorize, NotificationDialogListener(0, this@Main2Activity))
                    setNegativeButton(R.string.never_show, NeverShowTipDialogListener(0))
                    setNeutralButton(R.string.close, NeverShowTipDialogListener(1))
                }.create().show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            window.decorView.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}
