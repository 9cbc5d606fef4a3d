/*
 * Lists the user's sub-accounts page by page. Pull-to-refresh and a return from the detail screen
 * reload from page 0, while the first load and each bottom reach fetch with refresh false. A row
 * opens UserSubDetailActivity. The action bar item opens a create dialog handled by
 * ManageDialogShowListener, and createSubAccount launches the creation job.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.ManageDialogShowListener
import app.activity.tasks.SubAccountPageLoader
import app.activity.tasks.createSubAccount
import app.ui.adapter.RunAdapter
import app.ui.binding.RefreshableListBindingBase
import base.BaseViewModelActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.UserSub
import kotlinx.coroutines.launch
import viewmodel.UserSubManageViewModel

/** The user's sub-accounts: paged list, a row opens its detail, the action bar button adds one. */
class UserSubManageActivity : BaseViewModelActivity() {
    lateinit var binding: RefreshableListBindingBase
    internal val viewModel by lazy { ViewModelProvider(this)[UserSubManageViewModel::class.java] }
    /**
     * Rows are held as Any, and a click casts its row to UserSub, so a row of any other type
     * throws there.
     */
    val items = arrayListOf<Any>()
    /** The detail screen renames or deletes its sub-account: the list reloads when it closes. */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadSubAccounts() }

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.common_list_layout)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setToolbarTitle(R.string.sub_account_manage)
        initToolbar()
        binding.refreshLayout.setOnRefreshListener { loadSubAccounts() }
        binding.recyclerView.adapter = RunAdapter(4).apply {
            setOnItemClickListener { _, position ->
                val sub = items[position] as UserSub
                detailLauncher.launch(Intent(this@UserSubManageActivity, UserSubDetailActivity::class.java)
                    .putExtra("subId", sub.id.toInt()).putExtra("username", sub.username))
            }
        }
        binding.recyclerView.setOnBottomReachedListener { loadSubAccounts(false) }
        // The first page loads without resetting the page or the all-loaded mark.
        loadSubAccounts(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(R.string.create_sub_account).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            // OK and cancel get no listener here; once shown, the dialog is handed to
            // ManageDialogShowListener.
            MaterialAlertDialogBuilder(this).setTitle(R.string.create_sub_account).setView(R.layout.dialog_create_sub_account)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create()
                .apply { setOnShowListener(ManageDialogShowListener(0, this@UserSubManageActivity)) }.show()
            // Returning true marks the click as handled.
            true
        }
        return true
    }

    /**
     * Defaults to a refresh, so the launcher and pull-to-refresh start over at page 0 and clear
     * the all-loaded mark.
     */
    fun loadSubAccounts(refresh: Boolean = true) {
        viewModel.loading.value = true
        if (refresh) {
            viewModel.page.value = 0
            binding.recyclerView.setAllContentLoaded(false)
        }
        lifecycleScope.launch { SubAccountPageLoader(this@UserSubManageActivity, refresh).execute() }
    }

    fun createSubAccount(account: String, password: String) {
        lifecycleScope.launch { createSubAccount(this@UserSubManageActivity, account, password) }
    }
}
