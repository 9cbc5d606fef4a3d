package app.fragment

import android.graphics.BitmapFactory
import api.Api
import app.util.LogUtils.logError
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import kotlin.random.Random
import util.ToastUtils

// Loads the workers near a position and shows them on the map of the main fragment.
// The `latitude` and `longitude` parameters specify the position.
// The `fragment` parameter is the fragment whose map is updated.
// The task will do the following:
//  * Try to get the nearby workers from the API.
//  * If successful, add the workers to the map, together with some workers from the view model.
//  * Show the number of workers in the info window of the marker.
//  * If the server reports an error, show a toast message.
//  * If the request fails, log an error.
class NearbyWorkerLoader(
    latitude: Double,
    longitude: Double,
    fragment: UserSubManageFragment,
) {
    /**
     * Coordinates are kept as they were at creation, so a slow reply still places markers around
     * the position that was requested.
     */
    private val latitude = latitude
    private val longitude = longitude
    private val fragment = fragment

    suspend operator fun invoke() {
        // Get the nearby workers from the API.
        runCatching {
            Api.instance.appApi.getNearbyWorkers(App.regionId, longitude, latitude)
        }.onSuccess { resp ->
            if (resp.status == 0) {
                // Add the workers to the map.
                val items = resp.data
                if (items != null) {
                    // One MarkerOptions object is reused; only its position changes between
                    // addMarker calls.
                    var options = MarkerOptions()
                    options.icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(fragment.resources, R.drawable.ic_motor)))
                    options.infoWindowEnable(false)
                    for (item in items) {
                        options.position(LatLng(item.latitude, item.longitude))
                        fragment.binding.mapView.map.addMarker(options)
                    }
                    val count = items.size
                    // This throws if workers has no value yet; the check after it only handles an
                    // empty list.
                    val temp = fragment.viewModel.workers.value!!
                    var extra = 0
                    // With fewer than 25 workers, add a random number of workers from the view model.
                    if (temp.isNotEmpty() && count < Integer.min(20 + 5, 20 * 5)) {
                        extra = Random.nextInt(20 - count, 25 - count)
                        // 0..extra is inclusive, so extra + 1 entries are read; get(i) throws when
                        // the view model list is shorter than that.
                        for (i in 0..extra) {
                            val item = fragment.viewModel.workers.value?.get(i)
                            if (item != null) {
                                options.position(LatLng(item.latitude, item.longitude))
                                fragment.binding.mapView.map.addMarker(options)
                            }
                        }
                    }

                    // Show the number of workers in the info window.
                    fragment.marker?.title = fragment.getString(R.string.n_available_servicers, count + extra)
                    // The title counts real workers plus extra, not the markers that were actually
                    // added.
                    fragment.marker?.showInfoWindow()
                }
            } else {
                // Show a toast message if the server reports an error.
                val msg = resp.msg
                if (msg != null) ToastUtils.show(msg, 1)
                else ToastUtils.show(R.string.submit_failed_please_try_again_later, 1)
            }
        }.onFailure {
            // Log an error if the request failed.
            logError("MainFragment", "get nearby worker request failed", it)
        }
    }
}
