/*
 * Home map page tying together the shared location client, a reverse geocoder, the server's region
 * lookup and the login state. A fix, taken automatically on resume or requested through
 * startLocation, reports to LocationResultHandler. Camera moves go to CameraChangeHandler, and
 * geocoder results go to GeocodeSearchHandler. updateLocation then asks the server for the region
 * at a position, stores it in App's region fields and the page title, and loads nearby couriers.
 * The view model's loading flag drives the activity's loading indicator, and AppHomeLoader runs on
 * each resume while a user is logged in.
 */
package app.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import api.Api
import app.ui.binding.MapHomeBinding
import app.util.LogUtils.logError
import base.BaseActivity
import base.BaseFragment
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.geocoder.GeocodeSearch
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.LoginActivity
import core.ContextHolder
import kotlinx.coroutines.launch
import model.HomeViewModel
import util.DialogUtils
import util.ToastUtils

/**
 * The home page (Main2Activity's page 0): the map around the user's position with the couriers
 * near it, the current city, the unread messages and the business buttons that start an order.
 */
class UserSubManageFragment : BaseFragment() {
    /**
     * LocationActionFunction with kind 2 serves as the lazy initializer, and the unchecked cast
     * gives the delegate its HomeViewModel type.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: HomeViewModel by lazy(LocationActionFunction(this, 2) as () -> HomeViewModel)
    lateinit var binding: MapHomeBinding
    lateinit var geocodeSearch: GeocodeSearch

    /** The pin at the map's centre. */
    @JvmField
    var marker: Marker? = null

    /** True until the page's first automatic fix has come. */
    @JvmField
    var isFirstLocation = true

    /** The address and position under the pin, where a new order starts. */
    @JvmField
    var address: String? = null
    @JvmField
    var longitude = 0.0
    @JvmField
    var latitude = 0.0

    /**
     * Activity-result launchers must be registered while the fragment is being created, so both
     * are field initializers. ResultCallback kind 1 receives this launcher's result.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val cityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    /**
     * ResultCallback kind 0 receives the map of permission grants.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), ResultCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        // The binding follows the view's lifecycle, so its observers stop when the view is
        // destroyed even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.mapView.onCreate(savedInstanceState)
        // Each listener is a small handler class given this fragment. For ClickHandler, the number
        // chooses which action the handler runs.
        binding.mapView.map.setOnCameraChangeListener(CameraChangeHandler(this))
        geocodeSearch = GeocodeSearch(requireContext())
        geocodeSearch.setOnGeocodeSearchListener(GeocodeSearchHandler(this))
        ClickHandler(this, 0).let { handler ->
            listOf(binding.descView, binding.lngView, binding.latView, binding.title).forEach { it.setOnClickListener(handler) }
        }
        // The send button and the floating button run the same action.
        ClickHandler(this, 1).let {
            binding.sendButton.setOnClickListener(it)
            binding.fab.setOnClickListener(it)
        }
        binding.titleText.setOnClickListener(ClickHandler(this, 2))
        binding.copyLatButton.setOnClickListener(ClickHandler(this, 3))
        binding.copyLngButton.setOnClickListener(ClickHandler(this, 5))
        // The messages label gains a count only when there are unread messages. For example, 3
        // unread gives the label followed by " (3)".
        viewModel.unreadCount.observe(viewLifecycleOwner) {
            binding.copyLatButton.text = getString(R.string.home_messages) + if (it > 0) " ($it)" else ""
        }
        // The loading indicator belongs to the activity, so the host must be a BaseActivity.
        viewModel.loading.observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).run { if (it) showLoading() else hideLoading() }
        }
        // The first visit asks for the permission; after a denial the card's button explains it.
        if (!isLocationReady() && !ContextHolder.getStorage().preferences.getBoolean("denied_location_permission", false)) {
            // Fine and coarse location are asked for together, and the grants go to ResultCallback
            // kind 0.
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // This is set again on every resume, so the detail card is hidden while the permission is
        // granted and reappears if it is revoked.
        viewModel.detailHidden.value = isLocationReady()
        // An automatic fix (kind 1) starts only while isFirstLocation is true and the permission
        // is granted; a user's request goes through startLocation as kind 0.
        if (isFirstLocation && isLocationReady()) locate(1)
        // canProceed(false) checks the login quietly, so a logged-out user stays on this page
        // instead of being sent to the login.
        if (canProceed(false)) lifecycleScope.launch { AppHomeLoader(this@UserSubManageFragment)() }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This can run before onCreateView has made the binding, hence the check.
        if (this::binding.isInitialized) binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed with the fragment's view, matching the onCreate call made in onCreateView.
        binding.mapView.onDestroy()
    }

    /** A fix asked for by the user: a failure shows the location failure dialog. */
    fun startLocation() = locate(0)

    /**
     * The location client is shared through App, so each call replaces its listener with one tied
     * to this fragment and kind before starting.
     */
    private fun locate(kind: Int) {
        viewModel.loading.value = true
        App.locationService.run {
            prepare()
            client.setLocationListener(LocationResultHandler(this@UserSubManageFragment, kind))
            client.startLocation()
        }
    }

    fun moveCamera(longitude: Double, latitude: Double, animate: Boolean) {
        // The home page zooms to 14.5, wider than the address picker's 16.
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 14.5f)
        if (animate) binding.mapView.map.animateCamera(update) else binding.mapView.map.moveCamera(update)
    }

    /**
     * Only the fine-location grant counts as ready.
     */
    fun isLocationReady() =
        requireContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The location permission's explanation: OK asks for it (or opens the app's settings once denied). */
    @Suppress("UNCHECKED_CAST")
    fun showLocationDialog() = DialogUtils.showConfirmDialog(
        requireContext(), getString(R.string.permission_intro), getString(R.string.location_permission_intro),
        LocationActionFunction(this, 1) as () -> Unit, DeniedPermissionToast.INSTANCE as () -> Unit, false
    )

    /** Whether a user is logged in; if not and [goToLogin], says so and opens the login. */
    fun canProceed(goToLogin: Boolean): Boolean {
        // Both a token and a stored user are needed; a token alone does not count as logged in.
        val loggedIn = ContextHolder.getStorage().getToken() != null && ContextHolder.getStorage().getUser() != null
        if (!loggedIn && goToLogin) {
            ToastUtils.show(R.string.please_login, Toast.LENGTH_LONG)
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        return loggedIn
    }

    companion object {
        /** Looks up the region at this position (the page's city), then the couriers near it. */
        @JvmStatic
        fun updateLocation(fragment: UserSubManageFragment, longitude: Double, latitude: Double) {
            // Runs in the fragment's lifecycle scope, so the request is cancelled once the
            // fragment is destroyed.
            fragment.lifecycleScope.launch {
                runCatching { Api.instance.appApi.getCurrentRegion(longitude, latitude, false) }
                    .onSuccess { response ->
                        val region = response.data
                        // A missing region sets regionId to 0, leaves the other region fields and
                        // the title as they were, and skips the courier load.
                        App.regionId = region?.id ?: 0L
                        if (region != null) {
                            App.regionName = region.name
                            App.cityCode = region.cityCode
                            App.adCode = region.adCode
                            fragment.viewModel.title.value = region.name
                            NearbyWorkerLoader(latitude, longitude, fragment)()
                        }
                    }
                    .onFailure { logError("MainFragment", "get current region request failed", it) }
                // Cleared after success, failure or a missing region alike.
                fragment.viewModel.loading.value = false
            }
        }
    }
}
