package com.melvonex.runuser.ui.activity

import android.content.ClipboardManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import base.ViewModelActivity
import bindings.OrderFormBinding
import com.melvonex.runuser.R
import kotlinx.coroutines.launch
import app.activity.tasks.NewOrderAddressClickListener
import app.activity.tasks.NewOrderAddressResultCallback
import app.activity.tasks.ParseAddressJob
import utils.ToastUtils
import validation.PhoneValidator
import viewmodel.OrderFormViewModel

class NewOrderAddressActivity : ViewModelActivity() {
    lateinit var binding: OrderFormBinding
    override val viewModel: OrderFormViewModel by lazy {
        ViewModelProvider(this)[OrderFormViewModel::class.java]
    }
    val addressLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NewOrderAddressResultCallback(this, 0)
        )
    val locationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NewOrderAddressResultCallback(this, 1)
        )
    val primaryClickListener = NewOrderAddressClickListener(this, 4)
    val secondaryClickListener = NewOrderAddressClickListener(this, 5)

    override fun initBinding() {
        binding = OrderFormBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@NewOrderAddressActivity
            viewModel = this@NewOrderAddressActivity.viewModel
        }
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBarSetup()
        // The business type picks which view model fields the passed address and coordinates go
        // into. Types 1 and 3 fill the pickup city and coordinates, and type 2 fills the address
        // and coordinates. An unknown type sets only the mode.
        val businessType = intent.getIntExtra("business_type", 1)
        val address = intent.getStringExtra("address")
        // Missing coordinates default to 0.0 rather than null.
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        viewModel.mode.value = businessType
        when (businessType) {
            1 -> {
                viewModel.city.value = address
                viewModel.pickupLongitude.value = longitude
                viewModel.pickupLatitude.value = latitude
            }
            2 -> {
                viewModel.address.value = address
                viewModel.longitude.value = longitude
                viewModel.latitude.value = latitude
            }
            3 -> {
                viewModel.city.value = address
                viewModel.pickupLongitude.value = longitude
                viewModel.pickupLatitude.value = latitude
            }
        }
        viewModel.filter.observe(this) {
            // viewModel.mode is set before this observer is added, so the !! holds as long as
            // nothing sets it back to null.
            AddressFormViewCreator().createAddressFormView(this, it, viewModel.mode.value!!)
        }
        // Several views share one listener instance, which tells them apart itself. Buttons 7 and
        // 8 share a second one.
        binding.root2.setOnClickListener(primaryClickListener)
        binding.button2.setOnClickListener(primaryClickListener)
        binding.button3.setOnClickListener(primaryClickListener)
        binding.button4.setOnClickListener(primaryClickListener)
        binding.button5.setOnClickListener(primaryClickListener)
        binding.button6.setOnClickListener(primaryClickListener)
        binding.button7.setOnClickListener(secondaryClickListener)
        binding.button8.setOnClickListener(secondaryClickListener)
        binding.button9.setOnClickListener(NewOrderAddressClickListener(this, 0))
        binding.button10.setOnClickListener(NewOrderAddressClickListener(this, 1))
        binding.button11.setOnClickListener(NewOrderAddressClickListener(this, 2))
        binding.button12.setOnClickListener(NewOrderAddressClickListener(this, 3))
    }

    fun pasteFromClipboard(type: Int) {
        val systemClipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)!!
        // An empty clipboard and a first item with no text get the same toast; only non-null text
        // is sent to the parser.
        if (!systemClipboard.hasPrimaryClip()) {
            ToastUtils.show(R.string.toast_clipboard_empty, 1)
            return
        }
        val text = systemClipboard.primaryClip?.getItemAt(0)?.text?.toString()
        if (text == null) {
            ToastUtils.show(R.string.toast_clipboard_empty, 1)
            return
        }
        // The loading flag is raised before the parse job starts.
        viewModel.loading.value = true
        lifecycleScope.launch(block = ParseAddressJob(this, text, type, null))
    }

    fun validateForm(): Boolean {
        when {
            // Only the first failing field is reported. Here city is the field checked for the
            // address, not viewModel.address.
            viewModel.city.value.isNullOrBlank() -> {
                ToastUtils.show(R.string.address_empty, 1)
                return false
            }
            viewModel.name.value.isNullOrBlank() -> {
                ToastUtils.show(R.string.recipient_name_empty, 1)
                return false
            }
            !PhoneValidator.isValid(viewModel.phone.value) -> {
                ToastUtils.show(R.string.phone_number_wrong, 1)
                return false
            }
            else -> return true
        }
    }
}
