package app.fragment

import adapter.OrderListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.ui.binding.RefreshableListBindingBase
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderActivity
import com.melvonex.runuser.ui.activity.PaymentActivity
import kotlinx.coroutines.launch
import service.ServiceLocator
import viewmodel.OrderListViewModel

class OrderListFragment : BaseFragment() {
    private val viewModel by lazy { ViewModelProvider(this)[OrderListViewModel::class.java] }
    private lateinit var binding: RefreshableListBindingBase
    private val orders = ArrayList<Any>()
    private var status: Int? = null

    companion object {
        const val DEFAULT_STATUS = 0
    }

    /**
     * Returning from payment or detail always empties the list first. RESULT_OK reloads from the
     * first page, and any other result loads the next page onto the empty list.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        orders.clear()
        viewModel.orders.value = orders
        if (result.resultCode == Activity.RESULT_OK) {
            binding.recyclerView.setAllContentLoaded(false)
            loadOrders(true)
        } else {
            loadOrders(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist but hold no "status" key, getInt returns 0 rather than null. Status
        // is only null when there are no arguments at all.
        status = arguments?.getInt("status")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.refreshable_list, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val adapter = OrderListAdapter().apply {
            items = emptyList()
            onPayClick = { order ->
                resultLauncher.launch(
                    Intent(requireActivity(), PaymentActivity::class.java)
                        .putExtra("order_id", order.orderSn)
                )
            }
            // The confirm button has no listener, so choosing yes only closes the dialog.
            onCancelClick = {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.order_cancel_dialog_title)
                    .setMessage(R.string.order_cancel_dialog_message)
                    .setNegativeButton(R.string.simple_no) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.simple_yes, null)
                    .create()
                    .show()
            }
            onDetailClick = { order ->
                resultLauncher.launch(
                    Intent(requireActivity(), OrderActivity::class.java)
                        .putExtra("order", order)
                )
            }
            onContactClick = {
                cn.jiguang.a.b_2.u(getString(R.string.api_failed), 1)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadOrders(true) }
        // Reaching the bottom appends the next page. The list stops asking for more once it is
        // marked as fully loaded.
        binding.recyclerView.setOnBottomReachedListener {
            loadOrders(false)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from the first page, so orders changed elsewhere show up when the
        // screen returns.
        loadOrders(true)
    }

    private fun loadOrders(reset: Boolean) {
        viewModel.isLoading.value = true
        if (reset) {
            // A reset puts the page counter back to 0 and clears the fully loaded flag so paging
            // can start again.
            viewModel.pageNumber.value = 0
            binding.recyclerView.setAllContentLoaded(false)
        }
        lifecycleScope.launch {
            runCatching {
                // Pages are requested 20 entries at a time
                ServiceLocator.get().api.getOrderAccounts(status, viewModel.currentPage(), 20)
            }.onSuccess { page ->
                if (reset) orders.clear()
                val data = page.notNullData
                if (data.isNotEmpty()) orders.addAll(data)
                viewModel.orders.value = orders
                // A short page means there is nothing left to load. For example, 12 results out of
                // 20 ends paging. The first page never sets this flag.
                if (!reset && data.size < 20) binding.recyclerView.setAllContentLoaded(true)
                viewModel.finishLoad()
            }.onFailure {
                Log.e("OrderListFragment", "get order account request failed", it)
            }
            // Runs after either success or failure, so the loading indicator always stops.
            viewModel.isLoading.value = false
        }
    }
}
