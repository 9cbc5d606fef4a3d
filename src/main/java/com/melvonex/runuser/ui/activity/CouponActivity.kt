/*
 * Shows coupons in the shared refreshable list layout and pages through them with loadCouponPage.
 * With a business_type extra, it also records that type and the app's current region and sends
 * coupon taps to ItemSelectListener; without the extra, no item click listener is set. A refresh
 * resets paging, reaching the bottom loads the next page, and one load starts on create.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.ItemSelectListener
import app.activity.tasks.loadCouponPage
import app.ui.adapter.RunAdapter
import app.ui.binding.RefreshableListBindingBase
import base.BaseActivity
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.Coupon
import kotlinx.coroutines.launch
import viewmodel.CouponViewModel

/**
 * The user's coupons, paged. Opened with "business_type" by a new order, it lists the coupons of
 * the current region for that business and returns the tapped one as "coupon".
 */
class CouponActivity : BaseActivity() {
    lateinit var binding: RefreshableListBindingBase
    val viewModel by lazy { ViewModelProvider(this)[CouponViewModel::class.java] }
    @JvmField
    val coupons = ArrayList<Coupon>()
    /**
     * Both stay null when the screen was not opened with business_type.
     */
    var businessType: Int? = null
    var businessId: Long? = null

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.common_list_layout)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.my_coupon)
        initToolbar()
        val adapter = RunAdapter(1)
        if (intent.hasExtra("business_type")) {
            businessType = intent.getIntExtra("business_type", 0)
            businessId = App.regionId
            adapter.setOnItemClickListener(ItemSelectListener(this, 0))
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.recyclerView.setOnBottomReachedListener { loadData(false) }
        loadData(false)
    }

    private fun loadData(refresh: Boolean) {
        viewModel.loading.value = true
        if (refresh) {
            // A refresh restarts from the first page and lets bottom loading resume after an
            // earlier end of list.
            viewModel.page.value = 0
            binding.recyclerView.setAllContentLoaded(false)
        }
        lifecycleScope.launch { loadCouponPage(this@CouponActivity, refresh) }
    }
}
