/*
 * Lists the user's orders in five tabs, each an OrderListFragment, in a ViewPager2 linked to a
 * TabLayout. It opens on the tab given by the "page" extra. Tab titles come from a list in the
 * same order as the pages.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvonex.runuser.R
import app.fragment.OrderListFragment
import app.activity.tasks.ItemListAdapter

class MyOrderActivity : BaseActivity() {
    lateinit var binding: LinearLayout

    override fun initBinding() {
        // The layout is inflated by hand rather than through data binding. Its root must be a
        // LinearLayout or the cast throws ClassCastException.
        binding = layoutInflater.inflate(R.layout.fragment_my_order, null, false) as LinearLayout
        setContentView(binding)
        supportActionBar?.elevation = 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.my_orders)
        initToolbar()
        // null lists every order, the numbers filter by order status
        val pages = listOf(
            OrderListFragment.create(null),
            OrderListFragment.create(0),
            OrderListFragment.create(1),
            OrderListFragment.create(2),
            OrderListFragment.create(3)
        )
        binding.findViewById<ViewPager2>(R.id.pager).apply {
            adapter = ItemListAdapter(this@MyOrderActivity, pages)
            // A limit of 4 with five pages keeps every page alive whichever tab is showing.
            offscreenPageLimit = 4
            val defaultPosition = 1
            // Without a "page" extra the screen opens on position 1, the unpaid tab.
            val position = intent.getIntExtra("page", defaultPosition)
            setCurrentItem(position)
        }
        TabLayoutMediator(
            binding.findViewById<TabLayout>(R.id.tabs),
            binding.findViewById<ViewPager2>(R.id.pager)
        ) { tab, position ->
            val tabNames = listOf(
                R.string.all_order,
                R.string.unpaid_order,
                R.string.to_be_used,
                R.string.in_progress,
                R.string.completed
            )
            // position runs 0 to 4, and tabNames must stay in the same order as pages.
            tab.text = getString(tabNames[position])
        }.attach()
    }
}
