/*
 * Drives a home screen that locates the user on a map, shows a pin with the reverse-geocoded
 * address at the map centre, and builds delivery orders in a bottom sheet. Location fixes flow
 * from the location listener into a camera animation. When the camera settles, the screen redraws
 * the pin, starts a reverse-geocode query whose result fills the pin's snippet, and loads nearby
 * workers for a signed-in user. Order form values live in the view model. The address picker fills
 * them, collapsing the sheet clears them, and the next-button handler validates them per business
 * type before packing them into an order for the next screen. MapView lifecycle calls are
 * forwarded from the matching activity callbacks.
 */
package com.melvonex.runuser.ui.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.TooltipCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.fensano.maximalexercise.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvonex.runuser.App
import com.melvonex.runuser.entity.Address
import com.melvonex.runuser.entity.run.OrderSubmit
import com.melvonex.runuser.entity.run.WorkerLocation
import app.run.core.ui.main.viewmodel.MainViewModel
import app.run.core.ui.base.BaseActivity
import app.run.core.databinding.ActivityMainBinding
import app.run.core.ui.util.ToastUtils
import app.run.core.util.Validator
import app.common.android.ext.hasPermission
import app.common.android.ext.setStatusBarDark
import app.common.android.ext.show
import app.common.android.ext.hide
import app.common.android.ext.showPermissionDialog
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Several public methods here take a View argument and branch on its id, so they are reached from
 * clicks on views in the bound layout rather than from code in this class.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Obtained lazily through ViewModelProvider, so the same instance survives configuration
     * changes and is shared with the data-bound layout.
     */
    override val viewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * Bound to the main looper so delayed work posted here, such as expanding the bottom sheet,
     * runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until the options menu is inflated; the unread-count observer checks for null so
     * it is harmless if counts arrive first.
     */
    private var notificationBadge: TextView? = null
    private lateinit var mapView: MapView
    /**
     * Points at the single pin on the map; it is reassigned each time the camera settles and the
     * map is cleared.
     */
    private var locationMarker: Marker? = null
    private lateinit var geocodeSearch: GeocodeSearch

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var inputMethodManager: InputMethodManager

    /**
     * Any single denied permission sends the user back through the explanation dialog, so location
     * starts only once every requested permission is granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            it.forEach { (_, isGranted) ->
                if (!isGranted) {
                    requestLocationPermission()
                    // Returns from the whole result lambda, not just the forEach, so
                    // startLocation2 below is skipped after a denial.
                    return@registerForActivityResult
                }
            }
            startLocation2()
        }
    /**
     * Receives the address chosen in ChooseAddressActivity and copies it into either the pickup
     * fields or the delivery fields of the view model.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getParcelableExtra<Address>("address")?.let { address ->
                    viewModel.apply {
                        // chooseType 0 means pickup and any other value means delivery, which
                        // matches the values onChooseAddressClick sends (0 for the "from" buttons,
                        // 1 for the "to" buttons).
                        if (address.chooseType == 0) {
                            pickupAddress.value = address.address
                            pickupLongitude.value = address.longitude
                            pickupLatitude.value = address.latitude
                            pickupName.value = address.name
                            pickupPhone.value = address.mobile
                        } else {
                            deliveryAddress.value = address.address
                            deliveryLongitude.value = address.longitude
                            deliveryLatitude.value = address.latitude
                            deliveryName.value = address.name
                            deliveryPhone.value = address.mobile
                        }
                    }
                }
            }
        }
    /**
     * A successful order screen collapses the sheet, and the collapse callback then wipes every
     * form field, so the next order starts empty.
     */
    private val bottomSheetLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    /**
     * Handles one location result per registration, because the listener unregisters itself at the
     * end of every callback; startLocation2 registers it again for the next fix.
     */
    private val locationListener = object : AMapLocationListener {

        override fun onLocationChanged(location: AMapLocation) {
            if (location.errorCode == 0) {
                val longitude = location.longitude
                val latitude = location.latitude
                lifecycleScope.launch { updateLocation(this@MainActivity, longitude, latitude) }
                // Fill an empty worker list with 30 random positions around the current location
                if (viewModel.workerLocations.value?.isEmpty() == true) {
                    // The box spans 0.036 degrees of longitude and 0.039152 degrees of latitude
                    // either side of the fix; at longitude 120.0 the x range is 119.964 to
                    // 120.036.
                    var minX = longitude - 0.036
                    var maxX = longitude + 0.036
                    var minY = latitude - 0.039152
                    var maxY = latitude + 0.039152
                    viewModel.workerLocations.value = ArrayList<WorkerLocation>().apply {
                        (1..30).forEach { _ ->
                            val x = Random.nextDouble(minX, maxX)
                            val y = Random.nextDouble(minY, maxY)
                            add(WorkerLocation(x, y))
                        }
                    }
                }
                // Moving the camera triggers onCameraChangeFinish, which places the pin,
                // reverse-geocodes the new centre and loads workers.
                mapView.map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude),
                        14.5F
                    )
                )
            } else {
                // Clears the loading state before asking the user what to do, so the spinner does
                // not stay up behind the dialog.
                viewModel.loading.value = false
                MaterialAlertDialogBuilder(this@MainActivity).apply {
                    setTitle(R.string.location_failed)
                    setMessage(R.string.location_failed_message)
                    // Retrying re-registers the listener, because this callback unregisters it
                    // before returning.
                    setPositiveButton(R.string.ok) { _, _ -> startLocation2() }
                    setNeutralButton(R.string.check_settings, null)
                    setNegativeButton(R.string.cancel) { _, _ -> finish() }
                    setCancelable(false)
                }.create().apply {
                    // The neutral click handler is set on the button after the dialog is shown,
                    // replacing the default handler, so opening location settings leaves this
                    // non-cancelable dialog on screen for a retry.
                    setOnShowListener {
                        getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener {
                            startActivity(
                                Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                )
                            )
                        }
                    }
                }.show()
            }
            // Runs on both success and failure, ending this location request's callbacks.
            App.locationHelper?.client?.unRegisterLocationListener(this)
        }
    }

    override fun setTitle2(title: String) {
        binding.titleText.text = title
    }

    /**
     * Inflates the data-bound layout and wires the unread badge and the bottom-sheet callbacks;
     * binding and mapView are unusable before this has run.
     */
    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Needed so LiveData values bound in the layout refresh with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // A count above zero shows the badge with the number; zero or below hides it.
        viewModel.unreadCount.observe(this) {
            if (it > 0) {
                notificationBadge?.apply {
                    text = it.toString()
                    show(this)
                }
            } else {
                notificationBadge?.let { hide(it) }
            }
        }
        mapView = binding.mapView
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            // slideOffset runs from 0 when collapsed to 1 when expanded, so the overlay fades in
            // as the sheet opens.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.blockLayer.apply {
                    show(this)
                    alpha = slideOffset
                }
            }

            // Collapsing is treated as abandoning the current order: the keyboard is hidden and
            // every pickup, delivery and goods field is reset.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // inputMethodManager is only assigned later in onCreate, so this callback
                    // relies on the sheet not being collapsed before then.
                    inputMethodManager.hideSoftInputFromWindow(bottomSheet.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    viewModel.apply {
                        pickupAddress.value = ""
                        pickupAddressDetail.value = ""
                        pickupLongitude.value = 0.0
                        pickupLatitude.value = 0.0
                        pickupName.value = ""
                        pickupPhone.value = ""
                        deliveryAddress.value = ""
                        deliveryAddressDetail.value = ""
                        deliveryLongitude.value = 0.0
                        deliveryLatitude.value = 0.0
                        deliveryName.value = ""
                        deliveryPhone.value = ""
                        goodsDescription.value = ""
                    }
                    // Flat while collapsed; every other state, including dragging and settling,
                    // raises the sheet to 48.
                    binding.bottomSheet.elevation = 0F
                    hide(binding.blockLayer)
                } else {
                    binding.bottomSheet.elevation = 48F
                }
            }
        })
    }

    /**
     * Treats the user as signed in only when a stored token exists, the stored account id is
     * non-empty and the session has a user; any missing piece counts as signed out.
     */
    private fun checkLogin(shouldGoToLogin: Boolean): Boolean {
        val isLoggedIn =
            App.session().prefs.getString("account_token", null) != null &&
                App.session().prefs.getString("account_id", "")!!.isNotEmpty()
                    && App.session().user() != null
        // Only interactive callers pass true; onResume passes false so a signed-out user is not
        // redirected each time the screen appears.
        if (!isLoggedIn && shouldGoToLogin) {
            ToastUtils.show(R.string.please_login)
            startActivity(Intent(this, LoginActivity::class.java))
        }
        return isLoggedIn
    }

    /**
     * Shows loading, then prepares the shared location helper and starts a request with this
     * screen's listener; it does nothing beyond the loading flag when App.locationHelper is null.
     */
    fun startLocation2() {
        viewModel.loading.value = true
        App.locationHelper?.apply {
            prepare()
            client.setLocationListener(locationListener)
            client.startLocation()
        }
    }

    /**
     * The dialog's confirm action launches the system permission request; its other action closes
     * the activity, so the map never runs without location access.
     */
    private fun requestLocationPermission() {
        showPermissionDialog(
            this,
            getString(R.string.permission_intro),
            getString(R.string.location_permission_intro),
            {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            },
            { finish() },
            false
        )
    }

    /**
     * Checks delivery fields in order and shows a toast for the first failure only; the result is
     * true only when the delivery phone passes Validator.isMobile.
     */
    private fun validateOrderInput(): Boolean {
        when {
            viewModel.deliveryAddress.value.isNullOrBlank() ->
                ToastUtils.show(R.string.plz_input_delivery_address)
            viewModel.deliveryName.value.isNullOrBlank() ->
                ToastUtils.show(R.string.plz_input_receiver_name)
            Validator.isMobile(viewModel.deliveryPhone.value) -> return true
            else -> ToastUtils.show(R.string.plz_input_legal_receiver_mobile)
        }
        return false
    }

    /**
     * The agreement gate runs before any view or map setup; finishing and returning early means
     * none of the map, geocoder or location work below starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (App.session().prefs.getBoolean("agreed_agreement", false).not()) {
            startActivity(Intent(this, AgreementActivity::class.java))
            finish()
            return
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_person_24)
            setHomeActionContentDescription(R.string.personal)
        }
        setTitleRes(R.string.app_name)
        initViews()
        // MapView must receive the activity lifecycle calls; this and the forwarding in onResume,
        // onPause, onSaveInstanceState and onDestroy keep it in step.
        mapView.onCreate(savedInstanceState)
        if (isNightMode()) mapView.map.mapType = AMap.MAP_TYPE_NIGHT
        mapView.map.uiSettings.apply {
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
            isZoomControlsEnabled = false
        }
        // geocodeSearch is assigned a few lines below, so it must exist before the first
        // onCameraChangeFinish reads it.
        mapView.map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {

            override fun onCameraChange(cameraPosition: CameraPosition) {
                // Moving the existing pin with the camera target during a pan keeps it fixed at
                // the screen centre until the new pin is placed.
                locationMarker?.position = cameraPosition.target
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                cameraPosition.target.also {
                    // Removes every overlay, including the previous pin, so after this call the
                    // map holds only the pin added next.
                    mapView.map.clear()
                    mapView.map.addMarker(
                        MarkerOptions().apply {
                            position(it)
                            icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.marker_user
                                    )
                                )
                            )
                        }
                    )
                    // Takes the first screen marker as the current pin; with the map just cleared,
                    // that is the pin added above.
                    locationMarker = mapView.map.mapScreenMarkers[0]
                    // The result arrives asynchronously in onRegeocodeSearched, which writes the
                    // address into the pin's snippet.
                    geocodeSearch.getFromLocationAsyn(
                        RegeocodeQuery(
                            LatLonPoint(it.latitude, it.longitude),
                            200f,
                            "autonavi"
                        )
                    )
                    // Nearby workers are loaded only for a positive user id, so a signed-out user
                    // sees just the pin.
                    if (App.userId > 0)
                        loadNearbyWorkers(this@MainActivity, it.longitude, it.latitude)
                }
            }
        })
        geocodeSearch = GeocodeSearch(this).apply {
            setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {

                override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
                    // Results whose code is not 1000 are ignored and the pin keeps its previous
                    // snippet.
                    if (rCode == 1000)
                        // When province and city are equal the prefix is removed once; with
                        // province "P", city "C" and "PCRoad 1" the snippet becomes "Road 1".
                        result.regeocodeAddress.run {
                            // Drop the leading province/city part from the address
                            locationMarker?.snippet = formatAddress.replaceFirst(
                                if (province == city) province else province + city,
                                ""
                            )
                        }
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) =
                    Unit
            })
        }
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Both fine and coarse location must already be granted to start locating at once;
        // otherwise the explanation dialog leads to the permission request.
        if (
            hasPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && hasPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) startLocation2() else requestLocationPermission()
        App.pushManager().init()
        setStatusBarDark(this, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        menu.findItem(R.id.menu_notification).apply {
            notificationBadge = actionView.findViewById(R.id.textNotificationBadge)
            // An action view does not route its clicks to onOptionsItemSelected by itself, so the
            // click is forwarded with this menu item.
            actionView.setOnClickListener { onOptionsItemSelected(this) }
            TooltipCompat.setTooltipText(actionView, getString(R.string.notification))
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both custom items require login and open the login screen otherwise; the method reports
     * every item as handled by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_notification ->
                if (checkLogin(true))
                    startActivity(Intent(this, NotificationActivity::class.java))
            android.R.id.home ->
                if (checkLogin(true))
                    startActivity(Intent(this, MyActivity::class.java))
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        if (checkLogin(false)) {
            // Sync runs only for a signed-in user and is tied to this activity's lifecycleScope.
            lifecycleScope.launch { App.sync.syncData(this@MainActivity) }
            if (App.session().accountType() == "user") {
                App.session().user()?.run {
                    // replaceRange(2..5) masks four characters, so mobile "13812345678" becomes
                    // "13****45678"; the tip is visible only when the username equals that masked
                    // form.
                    viewModel.tipVisible.value = username == mobile.replaceRange(2..5, "****")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    /**
     * Back first closes an open or dragged sheet, which also resets the form; only a collapsed
     * sheet lets back leave the activity.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else
            super.onBackPressed()
    }

    /**
     * Signed-out users are sent to login and the sheet stays closed; signed-in users get the
     * business type set before the sheet opens.
     */
    fun onBusinessItemClick(v: View) {
        if (checkLogin(true)) {
            // The buy, send and pick buttons map to 1, 2 and 3; any other view id becomes type 4.
            val businessType = when (v.id) {
                R.id.business_buy -> 1
                R.id.business_send -> 2
                R.id.business_pick -> 3
                else -> 4
            }
            viewModel.businessType.value = businessType
            // Expansion is posted 100 ms after the type is set rather than done in this call.
            handler.postDelayed({ bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }, 100)
        }
    }

    /**
     * page selects 0 for the plain address text and 1 for the history buttons; chooseType selects
     * pickup (0) or delivery (1), which addressLauncher uses to route the result.
     */
    fun onChooseAddressClick(v: View) {
        val page: Int
        val chooseType: Int
        when (v.id) {
            R.id.text_choose_address_to -> {
                page = 0
                chooseType = 1
            }
            R.id.btn_choose_address_to_history -> {
                page = 1
                chooseType = 1
            }
            R.id.btn_choose_address_from_history -> {
                page = 1
                chooseType = 0
            }
            else -> {
                page = 0
                chooseType = 0
            }
        }
        // Sends the current business type so the chooser receives the order kind along with the
        // page and side.
        addressLauncher.launch(
            Intent(this, ChooseAddressActivity::class.java).apply {
                putExtra("business_type", viewModel.businessType.value)
                putExtra("page", page)
                putExtra("choose_type", chooseType)
            }
        )
    }

    /**
     * Dispatches clicks from several sheet and map controls by view id; ids with no branch are
     * ignored.
     */
    fun onOtherClick(v: View) {
        when (v.id) {
            R.id.block_layer, R.id.btn_close ->
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            R.id.btn_next -> {
                val businessType = viewModel.businessType.value
                val isInputValid = viewModel.run {
                    // Type 1 needs goods plus delivery details, type 4 needs pickup address,
                    // description, contact name and phone, and every other value needs pickup
                    // address, name and phone plus delivery details.
                    when (businessType) {
                        1 -> when {
                            goodsDescription.value.isNullOrBlank() -> {
                                ToastUtils.show(R.string.plz_input_goods_description)
                                false
                            }
                            else -> validateOrderInput()
                        }
                        4 -> when {
                            pickupAddress.value.isNullOrBlank() -> {
                                ToastUtils.show(R.string.plz_input_do_address)
                                false
                            }
                            goodsDescription.value.isNullOrBlank() -> {
                                ToastUtils.show(R.string.plz_input_do_description)
                                false
                            }
                            pickupName.value.isNullOrBlank() -> {
                                ToastUtils.show(R.string.plz_input_contact_name)
                                false
                            }
                            Validator.isMobile(pickupPhone.value) -> true
                            else -> {
                                ToastUtils.show(R.string.plz_input_legal_contact_mobile)
                                false
                            }
                        }
                        else -> when {
                            pickupAddress.value.isNullOrBlank() -> {
                                ToastUtils.show(R.string.plz_input_pick_address)
                                false
                            }
                            pickupName.value.isNullOrBlank() -> {
                                ToastUtils.show(R.string.plz_input_pick_name)
                                false
                            }
                            Validator.isMobile(pickupPhone.value) -> validateOrderInput()
                            else -> {
                                ToastUtils.show(R.string.plz_input_legal_pick_mobile)
                                false
                            }
                        }
                    }
                }
                // Each failing branch has already shown its own toast, so returning here leaves
                // the sheet open for correction.
                if (!isInputValid) return
                // The non-null assertions on the view-model values below depend on the fields
                // holding values, which the collapse callback keeps true by resetting them to
                // empty strings and 0.0.
                val type = businessType!!
                val orderSubmit = OrderSubmit(
                    businessType = type,
                    user = App.userId,
                    pickupAddress = viewModel.pickupAddress.value!!,
                    pickupAddressDetail = viewModel.pickupAddressDetail.value!!,
                    pickupLongitude = viewModel.pickupLongitude.value!!,
                    pickupLatitude = viewModel.pickupLatitude.value!!
                )
                // Field sets mirror the validation above: goods description only for types 1 and
                // 4, pickup contact for every type except 1, delivery fields for every type except
                // 4.
                if (type == 1 || type == 4) {
                    orderSubmit.goodsDescription = viewModel.goodsDescription.value!!
                }
                if (type != 1) {
                    orderSubmit.pickupName = viewModel.pickupName.value!!
                    orderSubmit.pickupPhone = viewModel.pickupPhone.value!!
                }
                if (type != 4) {
                    orderSubmit.deliveryAddress = viewModel.deliveryAddress.value!!
                    orderSubmit.deliveryAddressDetail = viewModel.deliveryAddressDetail.value!!
                    orderSubmit.deliveryLongitude = viewModel.deliveryLongitude.value!!
                    orderSubmit.deliveryLatitude = viewModel.deliveryLatitude.value!!
                    orderSubmit.deliveryName = viewModel.deliveryName.value!!
                    orderSubmit.deliveryPhone = viewModel.deliveryPhone.value!!
                }
                // Launched for a result so a successful order collapses the sheet through
                // bottomSheetLauncher.
                bottomSheetLauncher.launch(
                    Intent(
                        this,
                        NewOrderActivity::class.java
                    ).apply {
                        putExtra("business_type", type)
                        putExtra("order_submit", orderSubmit)
                    }
                )
            }
            R.id.fab_location -> startLocation2()
            R.id.btn_close_tip -> viewModel.tipVisible.value = false
            R.id.btn_go_to_settings ->
                startActivity(Intent(this, ProfileActivity::class.java))
        }
    }

    companion object {

        const val REQUEST_CODE = 0

        /**
         * Runs the request in the given activity's lifecycleScope, so it is cancelled when that
         * activity is destroyed.
         */
        private fun loadNearbyWorkers(activity: MainActivity, x: Double, y: Double) {
            activity.lifecycleScope.launch { nearbyWorkersRequest(x, y, activity) }
        }
    }
}
