/*
 * Lists orders page by page in a refreshable RecyclerView, optionally filtered by a status passed
 * through create. loadOrders is the single path for data. Pull-to-refresh, onResume and returns
 * through resultLauncher reload from the first page, while reaching the bottom appends the next
 * page. The fragment owns the orders list and posts that same instance to OrderListViewModel after
 * each change.
 */
package app.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import api.Api
import app.ui.adapter.OrderListAdapter
import app.ui.binding.RefreshableListBindingBase
import com.melvonex.runuser.R
import kotlinx.coroutines.launch
import viewmodel.OrderListViewModel

class OrderListFragment : BaseFragment() {
    private val viewModel by lazy { ViewModelProvider(this)[OrderListViewModel::class.java] }
    private lateinit var binding: RefreshableListBindingBase
    @JvmField
    val orders = ArrayList<Any>()
    private var status: Int? = null

    companion object {
        /**
         * Arguments are set only for a non-null status, so without one onCreate reads null and
         * requests are sent with a null status.
         */
        fun create(status: Int?) = OrderListFragment().apply { if (status != null) arguments = bundleOf("status" to status) }
    }

    /**
     * Returning from payment or detail always empties the list first and reloads it from the
     * first page.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        orders.clear()
        // Posting the emptied list clears the screen before the reload answers.
        viewModel.orders.value = orders
        if (result.resultCode == Activity.RESULT_OK) {
            binding.recyclerView.setAllContentLoaded(false)
            loadOrders(true)
        } else {
            loadOrders(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = arguments?.getInt("status")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_list_layout, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // A tap on the row opens the detail; the card's three buttons add a tip, reorder and rate.
        val adapter = OrderListAdapter((0..3).map { OrderItemClickHandler(this, it) })
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadOrders(true) }
        binding.recyclerView.setOnBottomReachedListener {
            loadOrders(false)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadOrders(true)
    }

    /**
     * With reset, the page is rewound to 0 and bottom loading is re-enabled before the request,
     * but orders are cleared only when the reply arrives, so the old rows stay visible until then.
     * On failure the list and page stay as they were, and only loading is cleared.
     */
    private fun loadOrders(reset: Boolean) {
        viewModel.loading.value = true
        if (reset) {
            viewModel.page.value = 0
            binding.recyclerView.setAllContentLoaded(false)
        }
        lifecycleScope.launch {
            runCatching {
                // Pages are requested 20 entries at a time
                Api.instance.runUserApi.getOrderAccounts(status, viewModel.currentPage(), 20)
            }.onSuccess { page ->
                if (reset) orders.clear()
                val data = page.notNullData
                if (data.isNotEmpty()) orders.addAll(data)
                viewModel.orders.value = orders
                // Only an appended page shorter than 20 marks the end, for example a second page
                // that returns 7 rows; a short first page after reset does not.
                if (!reset && data.size < 20) binding.recyclerView.setAllContentLoaded(true)
                viewModel.finishLoad()
            }.onFailure {
                Log.e("OrderListFragment", "get order account request failed", it)
            }
            viewModel.loading.value = false
        }
    }
}
