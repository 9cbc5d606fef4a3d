/*
 * Shows the wallet screen: a pager with the recharge page and the balance-detail page, tabs linked
 * to that pager, and a balance label reached through binding. Each time the screen resumes, a
 * loading indicator is shown and WalletBalanceLoader runs in the activity's lifecycle scope.
 * refreshUi hides that indicator again.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.activity.tasks.ItemListAdapter
import app.activity.tasks.WalletBalanceLoader
import app.fragment.BalanceDetailFragment
import base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.fragment.RechargeFragment
import kotlinx.coroutines.launch

/** The balance of the current region, over two pages: recharge and balance details. */
class WalletActivity : BaseActivity() {
    lateinit var binding: Binding

    class Binding(val root: View) {
        val balance: TextView = root.findViewById(R.id.balance)
    }

    override fun initBinding() {
        // The layout is inflated with no parent, so setContentView then gives its root the
        // window's layout parameters.
        binding = Binding(layoutInflater.inflate(R.layout.activity_wallet, null))
        setContentView(binding.root)
        supportActionBar?.elevation = 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.wallet)
        initToolbar()
        val pager = findViewById<ViewPager2>(R.id.pager)
        pager.adapter = ItemListAdapter(this, listOf(RechargeFragment(), BalanceDetailFragment()))
        // Titles are looked up by pager position, so their order must match the fragment list: 0
        // is top_up for RechargeFragment and 1 is balance_detail for BalanceDetailFragment.
        val titles = intArrayOf(R.string.top_up, R.string.balance_detail)
        TabLayoutMediator(findViewById(R.id.tabs), pager) { tab, position -> tab.setText(titles[position]) }.attach()
    }

    override fun onResume() {
        super.onResume()
        showLoading()
        // The load runs on every resume, the first one after onCreate included. It is cancelled
        // with the lifecycle scope when the activity is destroyed.
        lifecycleScope.launch { WalletBalanceLoader(this@WalletActivity).execute() }
    }

    fun refreshUi() = hideLoading()
}
