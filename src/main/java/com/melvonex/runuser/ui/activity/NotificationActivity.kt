/*
 * Shows a paged list of messages. The first page loads when the binding is set up, pulling down
 * reloads from page zero, and reaching the bottom asks for the next page. Each load sets loading
 * on the view model and then hands the activity to NotificationPageLoader in the lifecycle scope,
 * so the load ends with the activity.
 */
package com.melvonex.runuser.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.NotificationPageLoader
import app.ui.adapter.MessageAdapter
import app.ui.binding.RefreshableListBindingBase
import base.BaseViewModelActivity
import com.melvonex.runuser.R
import kotlinx.coroutines.launch
import viewmodel.NotificationViewModel

/** The system messages, paged, with pull-to-refresh; opening it marks them all read. */
class NotificationActivity : BaseViewModelActivity() {
    lateinit var binding: RefreshableListBindingBase
    internal val viewModel by lazy { ViewModelProvider(this)[NotificationViewModel::class.java] }
    /**
     * Rows are held as Any; nothing in this class adds to the list.
     */
    val items = arrayListOf<Any>()

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.common_list_layout)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setToolbarTitle(R.string.system_message)
        initToolbar()
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.recyclerView.adapter = MessageAdapter(2)
        binding.recyclerView.setOnBottomReachedListener { loadData(false) }
        loadData(false)
    }

    /**
     * With refresh true, loading restarts at page 0 and first clears the list's all-loaded mark.
     * With false, it keeps the page the view model holds; the first load and each bottom reach use
     * false.
     */
    fun loadData(refresh: Boolean) {
        viewModel.loading.value = true
        if (refresh) {
            viewModel.page.value = 0
            binding.recyclerView.setAllContentLoaded(false)
        }
        lifecycleScope.launch { NotificationPageLoader(this@NotificationActivity, refresh).execute() }
    }
}
