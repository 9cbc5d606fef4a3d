/*
 * Shows and edits the current user's profile. Every onResume first shows the user held in storage,
 * then fetches it from the server, so the screen fills at once and is corrected when the reply
 * comes. Each row click goes through onViewClick. The avatar row picks an image and uploads it,
 * the username and sex rows open dialogs whose choices launch a modify coroutine, and the mobile
 * and password rows open their own screens. Each edit sets loading before it starts.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.Api
import app.activity.tasks.ModifySexCoroutine
import app.activity.tasks.ModifyUsernameCoroutine
import app.activity.tasks.RefreshUserInfoCoroutine
import app.ui.binding.AbstractProfileSettingsBinding
import base.BaseViewModelActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.Resp
import core.ContextHolder
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import util.ToastUtils
import viewmodel.ProfileSettingsViewModel

/** The logged-in user's profile: avatar, username, sex, mobile (change it) and password (change it). */
class ProfileActivity : BaseViewModelActivity() {
    private lateinit var binding: AbstractProfileSettingsBinding
    internal val viewModel by lazy { ViewModelProvider(this)[ProfileSettingsViewModel::class.java] }
    /**
     * Registered in a field initializer so it exists before the activity starts. A cancelled pick
     * yields null and is ignored.
     */
    private val avatarLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { it?.let(::uploadAvatar) }

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        binding.lifecycleOwner = this
        binding.mViewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.profile)
        initToolbar()
    }

    override fun onResume() {
        super.onResume()
        refreshProfile()
        requestUserInfo()
    }

    /** Shows the stored user. */
    fun refreshProfile() {
        // With no stored user nothing changes, and the view model keeps its values.
        val user = ContextHolder.getStorage().getUser() ?: return
        viewModel.nickname.value = user.username
        viewModel.sex.value = user.sex
        viewModel.phone.value = user.mobile
        // A user with no avatar leaves any earlier URL in place.
        if (user.avatar != null) viewModel.avatarUrl.value = user.avatarUrl
    }

    /** Fetches the user from the server, stores and shows it. */
    fun requestUserInfo() {
        viewModel.loading.value = true
        // Loading is set first so the wait shows; RefreshUserInfoCoroutine is built inside the
        // launch with this activity.
        lifecycleScope.launch { RefreshUserInfoCoroutine(this@ProfileActivity) }
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.avatar_item -> avatarLauncher.launch("image/*")
            R.id.username_item -> {
                // The field is prefilled with the current name, and the text is sent as typed,
                // even when blank.
                val input = EditText(this).apply { setText(viewModel.nickname.value) }
                MaterialAlertDialogBuilder(this).setTitle(R.string.username).setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        viewModel.loading.value = true
                        lifecycleScope.launch { ModifyUsernameCoroutine(this@ProfileActivity, input.text.toString()) }
                    }
                    .setNegativeButton(android.R.string.cancel, null).show()
            }
            R.id.sex_item -> MaterialAlertDialogBuilder(this).setTitle(R.string.sex)
                .setItems(arrayOf(getString(R.string.sex_male), getString(R.string.sex_female))) { _, which ->
                    viewModel.loading.value = true
                    // The list index is shifted by one: male (0) is sent as 1, female (1) as 2.
                    lifecycleScope.launch { ModifySexCoroutine(this@ProfileActivity, which + 1) }
                }.show()
            R.id.phone_item -> startActivity(Intent(this, BindPhoneActivity::class.java))
            R.id.password_item -> startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
    }

    /** Sends the picked picture as the new avatar (user/modifyInfoAvatar), then shows the saved user. */
    private fun uploadAvatar(uri: Uri) {
        // Reads the whole picture into memory. If no stream opens, nothing is sent and loading is
        // not set.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val part = MultipartBody.Part.createFormData("file", "avatar.jpg", bytes.toRequestBody("image/*".toMediaType()))
        viewModel.loading.value = true
        lifecycleScope.launch {
            // Any exception from the call becomes null, so a thrown call ends in the app_error
            // toast.
            val resp = runCatching { Api.instance.runUserApi.uploadAvatar(part) }.getOrNull()
            // On success loading stays on, because requestUserInfo sets it again and the fetch
            // takes over.
            if (resp?.status == Resp.STATUS_OK) return@launch requestUserInfo()
            // A failed reply shows its msg; a thrown call, or a reply without msg, shows
            // app_error.
            ToastUtils.show(resp?.msg ?: getString(R.string.app_error), Toast.LENGTH_LONG)
            viewModel.loading.value = false
        }
    }
}
