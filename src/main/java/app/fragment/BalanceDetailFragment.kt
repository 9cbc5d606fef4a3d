package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.MessageAdapter
import base.BaseFragment
import app.ui.binding.RefreshableListBindingBase
import app.viewmodel.BalanceDetailViewModel
import com.melvonex.runuser.R
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * Paged list of balance details; pages are fetched by BalanceDetailLoader, which writes into items
 * and the view model.
 */
class BalanceDetailFragment : BaseFragment() {
    companion object {
        private const val INITIAL_PAGE = 0
    }

    /**
     * Set in onCreateView; loadData must not run before that or this access throws.
     */
    lateinit var binding: RefreshableListBindingBase

    // This is the view model.
    val viewModel: BalanceDetailViewModel by lazy {
        ViewModelProvider(this)[BalanceDetailViewModel::class.java]
    }

    // The loaded balance detail items.
    val items: MutableList<Any> = ArrayList()

    // This variable is used to prevent the fragment from loading data more than once.
    private var loaded = false

    // This method loads data and updates the UI.
    // The loading field is set to true.
    // If the reset parameter is true, loading starts again from the first page.
    private fun loadData(reset: Boolean) {
        // The loading field is set to true.
        viewModel.loading.value = true

        // If the reset parameter is true, the page is reset and more content may be loaded again.
        if (reset) {
            // The page goes back to INITIAL_PAGE before the request, because the loader reads
            // currentPage() when it runs.
            viewModel.page.value = INITIAL_PAGE
            // This reopens bottom loading after an earlier short page marked the list as fully
            // loaded.
            binding.recyclerView.setAllContentLoaded(false)
        }

        // Launch a coroutine to load the data.
        BalanceDetailLoader(this, reset).let {
            (lifecycleScope.launch { it.invoke() })
        }
    }

    // This method creates the view for the fragment.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the view.
        binding = DataBindingUtil.inflate<RefreshableListBindingBase>(inflater, R.layout.common_list_layout, container, false).apply {
            // The binding needs the fragment as lifecycle owner so LiveData changes in the view
            // model reach the layout.
            lifecycleOwner = this@BalanceDetailFragment
            viewModel = this@BalanceDetailFragment.viewModel
            val adapter = MessageAdapter(0)
            recyclerView.setAdapter(adapter)
            // Pull-to-refresh starts again from the first page and clears the list; reaching the
            // bottom appends the next page.
            refreshLayout.setOnRefreshListener { loadData(true) }
            recyclerView.setOnBottomReachedListener { loadData(false) }
        }

        // Return the view.
        return binding.root
    }

    // This method is called when the fragment is resumed.
    // If the loaded field is false, the loaded field is set to true.
    // The data is loaded from the server.
    override fun onResume() {
        super.onResume()
        // The first load is guarded by loaded, so coming back to the fragment does not fetch
        // again; after that only refresh or scrolling load data.
        if (!loaded) {
            loaded = true
            loadData(false)
        }
    }
}
