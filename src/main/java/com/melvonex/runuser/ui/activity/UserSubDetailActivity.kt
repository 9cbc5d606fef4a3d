/*
 * Edits one sub-account named by the intent. Tapping the name row or the password row opens a text
 * dialog whose entry goes to SubDetailSearchCallback, with 1 for the username and 0 for the
 * password. The third row asks for confirmation before UserSubDetailInitializer with 0 runs.
 * deleteSubAccount, modifySubPassword and modifySubUsername each launch one job in the lifecycle
 * scope.
 */
package com.melvonex.runuser.ui.activity

import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.SubDetailSearchCallback
import app.activity.tasks.UserSubDetailInitializer
import app.activity.tasks.deleteSubAccount
import app.activity.tasks.modifySubPasswordJob
import app.activity.tasks.modifySubUsernameJob
import app.ui.binding.UserSubDetailBindingBase
import base.BaseViewModelActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvonex.runuser.R
import kotlinx.coroutines.launch
import util.DialogUtils
import viewmodel.UserSubDetailViewModel

/** One sub-account (extras subId, username): rename it, change its password or delete it. */
class UserSubDetailActivity : BaseViewModelActivity() {
    lateinit var binding: UserSubDetailBindingBase
    internal val viewModel by lazy { ViewModelProvider(this)[UserSubDetailViewModel::class.java] }
    /**
     * Read from the intent on each access; 0 when the extra is missing.
     */
    val subId get() = intent.getIntExtra("subId", 0)

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_sub_detail)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setToolbarTitle(R.string.sub_account_detail)
        initToolbar()
        // Seeds the shown name from the caller; null if the caller gave none.
        viewModel.text.value = intent.getStringExtra("username")
        findViewById<View>(R.id.commonCfIcon).setOnClickListener {
            // The dialog is prefilled with the name the view model shows now.
            input(R.string.modify_sub_username, viewModel.text.value as String?, SubDetailSearchCallback(this, 1))
        }
        findViewById<View>(R.id.common_cf_description).setOnClickListener {
            // Starts empty, so no current password is shown.
            input(R.string.modify_sub_password, null, SubDetailSearchCallback(this, 0))
        }
        findViewById<View>(R.id.layout_content).setOnClickListener {
            // Only the confirm action is given.
            DialogUtils.showConfirmDialog(this, getString(R.string.delete_sub_account),
                getString(R.string.delete_sub_account_confirm), { UserSubDetailInitializer(this, 0).invoke() }, null, true)
        }
    }

    private fun input(@StringRes title: Int, text: String?, callback: SubDetailSearchCallback) {
        val edit = EditText(this).apply { setText(text) }
        // OK passes the text as typed, even when empty; cancel has no action.
        MaterialAlertDialogBuilder(this).setTitle(title).setView(edit)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(edit.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    fun deleteSubAccount() {
        lifecycleScope.launch { deleteSubAccount(this@UserSubDetailActivity) }
    }

    fun modifySubPassword(password: String) {
        lifecycleScope.launch { modifySubPasswordJob(password) }
    }

    fun modifySubUsername(username: String) {
        lifecycleScope.launch { modifySubUsernameJob(username) }
    }
}
