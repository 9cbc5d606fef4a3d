/*
 * Address picker page holding a map, a keyword search box and a list of places. Keyword searches
 * and reverse-geocode lookups run asynchronously and report to callback objects that are given
 * this fragment, while the camera listener likewise receives the fragment. The list reads its
 * places from the view model's items. A tapped row becomes an Address, combining the activity
 * intent's business type with this fragment's choose type, and goes to ChooseAddressActivity.
 * onCreateView calls requireArguments, so the fragment needs arguments such as those newInstance
 * sets.
 */
package app.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.adapter.RunAdapter
import app.ui.binding.MapSearchBaseBinding
import base.BaseFragment
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiSearch
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.Address
import com.melvonex.runuser.ui.activity.ChooseAddressActivity
import com.melvonex.runuser.ui.widget.XMapView
import search.AddressSearchViewModel

/**
 * The search page of ChooseAddressActivity: a keyword search finds places in the current city and
 * moves the map to the first one; the places near the map centre are listed, and a tapped place is
 * the chosen address.
 */
class MapFragment : BaseFragment() {
    /**
     * ViewModelProvider(this) scopes the search state to this fragment, not to the activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[AddressSearchViewModel::class.java] }
    private lateinit var binding: MapSearchBaseBinding
    private lateinit var geocodeSearch: GeocodeSearch
    lateinit var mapView: XMapView
    @JvmField
    var mapReady = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_address, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        mapView = binding.mapView
        // The map view needs its lifecycle calls forwarded, starting here before its map is
        // touched.
        mapView.onCreate(savedInstanceState)
        mapView.map.setOnCameraChangeListener(CameraChangeCallback(this))
        geocodeSearch = GeocodeSearch(requireContext()).apply { setOnGeocodeSearchListener(GeocodeCallback(this@MapFragment)) }
        binding.listView.adapter = RunAdapter(2).apply {
            // A tap reads the place at the same position from viewModel.items, so the adapter's
            // rows must match that list. The business type falls back to 1 when the intent lacks
            // it.
            setOnItemClickListener { _, position ->
                val poi = viewModel.items.value!![position].poi
                (activity as ChooseAddressActivity).onAddressChosen(
                    Address(requireActivity().intent.getIntExtra("business_type", 1), requireArguments().getInt("choose_type"),
                        poi.title, poi.latLonPoint.longitude, poi.latLonPoint.latitude)
                )
            }
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                search(query)
                return true
            }

            // Returning false leaves typing to the SearchView's default handling; only a submit
            // searches.
            override fun onQueryTextChange(newText: String) = false
        })
        // Submitting the preset address runs a search at once, so the page opens on that place.
        requireArguments().getString("address")?.let { binding.searchView.setQuery(it, true) }
        return binding.root
    }

    private fun search(keyword: String) {
        viewModel.loading.value = true
        // An empty type string leaves the category open, and a null App.cityCode becomes an empty
        // city.
        PoiSearch(requireContext(), PoiSearch.Query(keyword, "", App.cityCode.orEmpty())).apply {
            setOnPoiSearchListener(PoiSearchCallback(this@MapFragment, true))
            searchPOIAsyn()
        }
    }

    /** Lists the places around a point; [moveCamera] also centres the map there. */
    fun searchNearby(longitude: Double, latitude: Double, moveCamera: Boolean) {
        viewModel.loading.value = true
        if (moveCamera) mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16f))
        // The reverse geocode covers 1000 metres around the point, and its result arrives through
        // GeocodeCallback.
        geocodeSearch.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(latitude, longitude), 1000f, "autonavi"))
    }

    companion object {
        @JvmStatic
        fun newInstance(chooseType: Int, address: String?) =
            MapFragment().apply { arguments = bundleOf("choose_type" to chooseType, "address" to address) }

        /** Puts the centre marker on the map the first time the centre is known; later the camera moves it. */
        @JvmStatic
        fun onCenterChanged(owner: MapFragment, longitude: Double, latitude: Double) {
            val map = owner.mapView.map
            if (map.mapScreenMarkers.isEmpty()) {
                map.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).icon(
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(owner.resources, R.mipmap.position_marker))))
            }
        }
    }
}
