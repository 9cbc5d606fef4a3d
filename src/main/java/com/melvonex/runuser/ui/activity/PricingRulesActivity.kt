/*
 * Shows the pricing items of one region in a list. load records the region id in id, puts the name
 * on the city button, shows loading and launches loadPricingRules. The first load uses the
 * intent's region, or the app's current one if the intent has none. The city button and the
 * unsupported-city dialog open the picker through PricingRulesSelectCityAction, and the picker's
 * result either reloads with the picked region or shows that dialog again.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.tasks.PricingRulesSelectCityAction
import app.activity.tasks.loadPricingRules
import app.pricing.dialog.PricingItemViewHolder
import base.BaseActivity
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.PricingRulesItem
import com.melvonex.runuser.entity.run.Region
import kotlinx.coroutines.launch
import util.DialogUtils

/**
 * The pricing rules of one city ("region_id"/"region", else the current city); the city button
 * picks another city. A city where the service is not open offers to pick again or to leave.
 */
class PricingRulesActivity : BaseActivity() {
    /**
     * The region now shown; 0 until load runs.
     */
    var id = 0L
    /**
     * The adapter reads this list at bind time, so its refresh must follow any change to it.
     */
    val items = ArrayList<PricingRulesItem>()
    val adapter = Adapter()
    private lateinit var cityButton: Button

    @JvmField
    val selectCityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val region = result.data?.getParcelableExtra<Region>("region")
        if (region != null) {
            load(region.id, region.name)
        } else if (result.data?.hasExtra("unsupported_region") == true) {
            // The two buttons run PricingRulesSelectCityAction with 0, as the city button does,
            // and with 1.
            DialogUtils.showConfirmDialog(this, "", getString(R.string.unsupported_city),
                PricingRulesSelectCityAction(this, 0)::invoke, PricingRulesSelectCityAction(this, 1)::invoke, false)
        }
    }

    override fun initBinding() {
        setContentView(R.layout.activity_pricing_rules)
        cityButton = findViewById(R.id.city)
        cityButton.setOnClickListener { PricingRulesSelectCityAction(this, 0).invoke() }
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@PricingRulesActivity)
            adapter = this@PricingRulesActivity.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.title_pricing_rules)
        initToolbar()
        // With no region_id the app's current region is used, and a null region name becomes an
        // empty label.
        load(intent.getLongExtra("region_id", App.regionId), intent.getStringExtra("region") ?: App.regionName.orEmpty())
    }

    private fun load(regionId: Long, regionName: String) {
        id = regionId
        // cityButton is set in initBinding, which must have run before any load.
        cityButton.text = regionName
        showLoading()
        lifecycleScope.launch { loadPricingRules() }
    }

    inner class Adapter : RecyclerView.Adapter<PricingItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PricingItemViewHolder(layoutInflater.inflate(R.layout.item_pricing, parent, false))

        override fun onBindViewHolder(holder: PricingItemViewHolder, position: Int) {
            holder.title.text = items[position].name
            holder.pricing.text = items[position].pricing
        }

        override fun getItemCount() = items.size

        /**
         * Reports a full data change, which redraws every row.
         */
        fun refresh() = notifyDataSetChanged()
    }
}
