/*
 * Drives the address step of a new order. onCreate copies the business type, address and
 * coordinates from the intent into the view model. BUY and PICK fill the pickup fields, SEND fills
 * the delivery ones, and any other type only sets mode. Clicks go to NewOrderAddressClickListener
 * instances told apart by an integer code. Picked addresses come back through two launchers with
 * NewOrderAddressResultCallback, codes 0 and 1. pasteFromClipboard hands clipboard text to
 * parseAddress in a coroutine, and validateForm checks the recipient fields before the form moves
 * on.
 */
package com.melvonex.runuser.ui.activity

import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModelActivity
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.Business
import kotlinx.coroutines.launch
import app.ui.binding.NewOrderAddressBindingBase
import app.activity.tasks.NewOrderAddressClickListener
import app.activity.tasks.NewOrderAddressResultCallback
import app.activity.tasks.parseAddress
import util.ToastUtils
import validator.PhoneUtil
import viewmodel.NewOrderAddressViewModel

class NewOrderAddressActivity : BaseViewModelActivity() {
    lateinit var binding: NewOrderAddressBindingBase
    internal val viewModel: NewOrderAddressViewModel by lazy {
        ViewModelProvider(this)[NewOrderAddressViewModel::class.java]
    }
    @JvmField
    val addressLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NewOrderAddressResultCallback(this, 0)
        )
    @JvmField
    val locationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NewOrderAddressResultCallback(this, 1)
        )
    /**
     * Kept as fields because each instance is shared by several views set up in onCreate.
     */
    val primaryClickListener = NewOrderAddressClickListener(this, 4)
    val secondaryClickListener = NewOrderAddressClickListener(this, 5)

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView<NewOrderAddressBindingBase>(this, R.layout.activity_new_order_address).apply {
            lifecycleOwner = this@NewOrderAddressActivity
            mFormViewModel = this@NewOrderAddressActivity.viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        // Missing extras default to BUY, a null address, and coordinates of 0.0.
        val businessType = intent.getIntExtra("business_type", Business.BUY)
        val address = intent.getStringExtra("address")
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        viewModel.mode.value = businessType
        // Stored crossed, as NewOrderAddressResultCallback stores a chosen address.
        when (businessType) {
            // BUY and PICK fill exactly the same fields.
            Business.BUY -> {
                viewModel.city.value = address
                viewModel.pickupLongitude.value = latitude
                viewModel.pickupLatitude.value = longitude
            }
            Business.SEND -> {
                viewModel.address.value = address
                viewModel.longitude.value = latitude
                viewModel.latitude.value = longitude
            }
            Business.PICK -> {
                viewModel.city.value = address
                viewModel.pickupLongitude.value = latitude
                viewModel.pickupLatitude.value = longitude
            }
        }
        // Several views share one listener instance, which tells them apart itself. The two chips
        // share a second one.
        binding.mAddressText.setOnClickListener(primaryClickListener)
        binding.firstButton.setOnClickListener(primaryClickListener)
        binding.secondButton.setOnClickListener(primaryClickListener)
        binding.thirdButton.setOnClickListener(primaryClickListener)
        binding.fourthButton.setOnClickListener(primaryClickListener)
        binding.mCityText.setOnClickListener(primaryClickListener)
        binding.mFirstChip.setOnClickListener(secondaryClickListener)
        binding.mSecondChip.setOnClickListener(secondaryClickListener)
        // Each of these four views gets its own listener with a distinct code from 0 to 3.
        binding.fifthButton.setOnClickListener(NewOrderAddressClickListener(this, 0))
        binding.mActionButton.setOnClickListener(NewOrderAddressClickListener(this, 1))
        binding.sixthButton.setOnClickListener(NewOrderAddressClickListener(this, 2))
        binding.seventhButton.setOnClickListener(NewOrderAddressClickListener(this, 3))
    }

    fun pasteFromClipboard(type: Int) {
        // The non-null assertion throws if the clipboard service is unavailable.
        val systemClipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)!!
        if (!systemClipboard.hasPrimaryClip()) {
            ToastUtils.show(R.string.toast_clipboard_empty, Toast.LENGTH_LONG)
            return
        }
        // Only the first clip item is read; text is null for items that carry no text, which gets
        // the same toast as an empty clipboard.
        val text = systemClipboard.primaryClip?.getItemAt(0)?.text?.toString()
        if (text == null) {
            ToastUtils.show(R.string.toast_clipboard_empty, Toast.LENGTH_LONG)
            return
        }
        // loading is set before the coroutine starts, and type is passed to parseAddress
        // unchanged.
        viewModel.loading.value = true
        lifecycleScope.launch { parseAddress(this@NewOrderAddressActivity, text, type) }
    }

    fun validateForm(): Boolean {
        when {
            // Only the first failing field is reported. The recipient's address, name and phone
            // are city, remark and code.
            viewModel.city.value.isNullOrBlank() -> {
                ToastUtils.show(R.string.address_empty, Toast.LENGTH_LONG)
                return false
            }
            viewModel.remark.value.isNullOrBlank() -> {
                ToastUtils.show(R.string.recipient_name_empty, Toast.LENGTH_LONG)
                return false
            }
            // orEmpty turns a null code into an empty string, so PhoneUtil always receives a
            // string and decides validity itself.
            !PhoneUtil.isValid(viewModel.code.value.orEmpty()) -> {
                ToastUtils.show(R.string.phone_number_wrong, Toast.LENGTH_LONG)
                return false
            }
            else -> return true
        }
    }
}
