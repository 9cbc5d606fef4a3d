package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.RunAdapter
import base.BaseFragment
import app.ui.binding.RefreshableListBindingBase
import app.viewmodel.AddressHistoryViewModel
import com.melvonex.runuser.ui.activity.ChooseAddressActivity
import com.melvonex.runuser.R
import kotlinx.coroutines.launch

/**
 * Shows recent addresses for one business type; chooseType picks pickup or delivery fields.
 */
class AddressHistoryFragment : BaseFragment() {
    private lateinit var binding: RefreshableListBindingBase

    // This property is used to store the view model.
    val viewModel: AddressHistoryViewModel by lazy {
        ViewModelProvider(this)[AddressHistoryViewModel::class.java]
    }

    // This property is used to store the business type.
    var businessType: Int = 1

    // This property is used to store the choose type: 0 lists pickup addresses, others delivery addresses.
    var chooseType: Int = 0

    // This property is used to check if the fragment has been loaded.
    private var loaded: Boolean = false

    // Reads the business type and the choose type from the arguments.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The current field values act as defaults, so missing arguments leave businessType 1
            // and chooseType 0.
            businessType = args.getInt("business_type", businessType)
            chooseType = args.getInt("choose_type", chooseType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for the fragment.
        binding = DataBindingUtil.inflate<RefreshableListBindingBase>(inflater, R.layout.common_list_layout, container, false).apply {
            lifecycleOwner = this@AddressHistoryFragment
            viewModel = this@AddressHistoryFragment.viewModel
            val adapter = RunAdapter(0)
            // The chosen address goes back to the host only when it is a ChooseAddressActivity;
            // with any other host a click does nothing.
            adapter.setOnItemClickListener { _, position -> (activity as? ChooseAddressActivity)?.onAddressChosen(this@AddressHistoryFragment.viewModel.list.value!![position]) }
            recyclerView.setAdapter(adapter)
            // Refresh is turned off because the list is loaded only once, in onResume.
            refreshLayout.isEnabled = false
        }

        // Return the root view.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            // Loading is set before the coroutine starts; the loader clears it on every path.
            viewModel.loading.value = true
            lifecycleScope.launch {
                RecentAddressLoader(this@AddressHistoryFragment).invoke()
            }
        }
    }

    companion object {
        fun newInstance(businessType: Int, chooseType: Int) =
            AddressHistoryFragment().apply { arguments = bundleOf("business_type" to businessType, "choose_type" to chooseType) }
    }
}
