/*
 * Hosts a two-page pager for picking an address: a map page and a history page, both built from
 * the launching intent's extras. business_type defaults to Business.BUY, choose_type defaults to
 * 0, and page selects which tab opens first. onAddressChosen returns the address to the caller as
 * the "address" extra with RESULT_OK and closes the screen.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.os.Bundle
import com.melvonex.runuser.R
import base.BaseActivity
import app.fragment.AddressHistoryFragment
import app.fragment.MapFragment
import com.melvonex.runuser.entity.Address
import com.melvonex.runuser.entity.run.Business
import app.activity.tasks.ItemListAdapter
import viewbinding.ViewPagerBinding
import com.google.android.material.tabs.TabLayoutMediator

class ChooseAddressActivity : BaseActivity() {

    private lateinit var binding: ViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.title_choose_address)
        initToolbar()

        val businessType = intent.getIntExtra("business_type", Business.BUY)
        val chooseType = intent.getIntExtra("choose_type", 0)
        val address = intent.getStringExtra("address")

        val adapter = ItemListAdapter(
            this, listOf(
                MapFragment.newInstance(chooseType, address),
                AddressHistoryFragment.newInstance(businessType, chooseType)
            )
        )

        binding.viewPager.adapter = adapter
        // Following the list order above, page 0 opens the map page and page 1 the history page.
        binding.viewPager.currentItem = intent.getIntExtra("page", 0)

        // The configuration lambda sets no tab text or icon; attach links tab selection to the
        // pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
        }.attach()
    }

    override fun initBinding() {
        binding = ViewPagerBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Zero elevation removes the action bar's shadow above the tabs.
        supportActionBar?.elevation = 0.0f
    }

    fun onAddressChosen(address: Address) {
        setResult(RESULT_OK, Intent().putExtra("address", address))
        finish()
    }
}
