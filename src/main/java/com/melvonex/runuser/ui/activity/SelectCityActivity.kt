/*
 * Shows a list of cities to pick from. initBinding builds the list view in code, loads the bundled
 * cities on the IO dispatcher, appends them, and only then starts loadCitiesJob. showCities puts
 * cityItems at the top of cities, and picks go to ItemSelectListener with argument 1.
 */
package com.melvonex.runuser.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.tasks.CityDataLoader
import app.activity.tasks.ItemSelectListener
import app.activity.tasks.loadCitiesJob
import app.ui.adapter.CityAdapter
import base.BaseActivity
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.CityItem
import com.melvonex.runuser.entity.run.Region
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The city list: the regions where the service is open (marked ★) above every city of the bundled
 * list. A pick returns "region", or "unsupported_region" for a city with no region.
 */
class SelectCityActivity : BaseActivity() {
    @JvmField
    val regions = ArrayList<Region>()
    val cityItems = ArrayList<CityItem>()
    @JvmField
    val cities = ArrayList<CityItem>()
    private val adapter = CityAdapter(cities)

    override fun initBinding() {
        setToolbarTitle(R.string.choose_city)
        initToolbar()
        adapter.listener = ItemSelectListener(this, 1)
        // The RecyclerView is the whole content; no layout file is used.
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        showLoading()
        lifecycleScope.launch {
            // Only the load runs on IO. Adding to cities and notifying happen back on the main
            // thread, where the adapter reads that list.
            cities.addAll(withContext(Dispatchers.IO) { CityDataLoader(this@SelectCityActivity).load() })
            adapter.notifyDataSetChanged()
            // Starts only after the bundled cities are shown.
            loadCitiesJob()
        }
    }

    fun showCities() {
        // Inserted at index 0 so these rows sit above the bundled list. Each call inserts them
        // again.
        cities.addAll(0, cityItems)
        adapter.notifyDataSetChanged()
    }
}
