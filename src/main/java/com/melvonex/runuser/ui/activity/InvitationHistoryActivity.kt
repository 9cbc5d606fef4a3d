/*
 * Shows the invitation history as a paged list with pull-to-refresh and load-on-scroll. Every load
 * goes through loadData, which marks the view model as loading and starts InvitationHistoryLoader
 * in a coroutine tied to this activity's lifecycle. A refresh resets the page to 0 and turns
 * bottom-reached loading back on first. Reaching the bottom, like the first load, keeps the
 * current page.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.MessageAdapter
import base.BaseViewModelActivity
import app.ui.binding.RefreshableListBindingBase
import com.melvonex.runuser.R
import kotlinx.coroutines.launch
import app.activity.tasks.InvitationHistoryLoader
import viewmodel.InvitationHistoryViewModel

class InvitationHistoryActivity : BaseViewModelActivity() {
    lateinit var binding: RefreshableListBindingBase
    internal val viewModel: InvitationHistoryViewModel by lazy {
        ViewModelProvider(this)[InvitationHistoryViewModel::class.java]
    }
    val list: ArrayList<Any> = arrayListOf()

    override fun getViewModel() = viewModel

    override fun initBinding() {
        // binding is lateinit, so its uses in onCreate depend on initBinding having already run.
        binding = DataBindingUtil.setContentView(this, R.layout.common_list_layout)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.invitation_history)
        initToolbar()
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        binding.recyclerView.adapter = MessageAdapter(1)
        // This fires the same loader without a reset, so the loader itself decides which page
        // comes next from the view model's page.
        binding.recyclerView.setOnBottomReachedListener {
            loadData(false)
        }
        loadData(false)
    }

    fun loadData(isRefresh: Boolean) {
        viewModel.loading.value = true
        if (isRefresh) {
            // Page 0 and re-enabling the bottom listener both happen before the coroutine starts,
            // so the loader sees a fresh state.
            viewModel.page.value = 0
            binding.recyclerView.setAllContentLoaded(false)
        }
        // The loader receives the activity and the refresh flag unchanged.
        lifecycleScope.launch { InvitationHistoryLoader(this@InvitationHistoryActivity, isRefresh) }
    }
}
