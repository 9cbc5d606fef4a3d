/*
 * Fetches the contact and location data of the worker on an order and puts it on screen. It fills
 * view-model text fields, builds an avatar address when an avatar name is present, and replaces
 * the map's contents with one marker at the worker's position. The marker title is picked from the
 * current order's status and business type, so the order must already be in the view model for a
 * title to appear. Failed statuses toast the server message and thrown errors are logged. The
 * loading flag is cleared on every path, which the order loader relies on.
 */
package app.activity.tasks

import android.graphics.BitmapFactory
import android.widget.Toast
import api.Api
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderDetailActivity
import app.util.LogUtils.logError
import util.ToastUtils

suspend fun OrderDetailActivity.loadWorkerContactInfo() {
    runCatching {
        Api.instance.runUserApi.getWorkerContactInfo(orderId)
    }.onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    // Status 0 with null data changes nothing on screen beyond the final loading
                    // reset.
                    resp.data?.let {
                        viewModel.pickupAddress.value = it.mobile
                        viewModel.remark.value = it.name
                        viewModel.note.value =
                            getString(
                                R.string.order_detail_class_info,
                                it.orderCount,
                                it.goodCount
                            )

                        // An empty avatar name leaves the previous avatar address in place.
                        if (it.avatar.isNotEmpty()) {
                            viewModel.deliveryAddress.value = "https://www.media-host.example/uploads/" + it.avatar
                        }

                        val lon = it.longitude
                        val lat = it.latitude

                        // Clearing first keeps repeated loads from stacking worker markers on the
                        // map.
                        mapView.map.clear()

                        val options = MarkerOptions()
                        // Marker title depends on the order status and its business type
                        val workerMark = viewModel.order.value?.run {
                            val businessType = viewModel.order.value!!.businessType
                            // Example: status 3 with business type 1 gives the finished title,
                            // type 4 gives the unknown one, and any other type gives the arrange
                            // one. Statuses outside 2, 3, 4 and 21, or a null order, get an empty
                            // title.
                            when (status) {
                                2 -> {
                                    when (businessType) {
                                        1 -> getString(R.string.order_detail_map_status_instant)
                                        4 -> getString(R.string.order_detail_map_status_unknown)
                                        else -> getString(R.string.order_detail_map_status_wait)
                                    }
                                }
                                3 -> {
                                    when (businessType) {
                                        1 -> getString(R.string.order_detail_map_status_finished)
                                        4 -> getString(R.string.order_detail_map_status_unknown)
                                        else -> getString(R.string.order_detail_map_status_arrange)
                                    }
                                }
                                4 -> {
                                    if (businessType == 4) getString(R.string.order_detail_map_status_ongoing)
                                    else getString(R.string.order_detail_map_status_vip)
                                }
                                21 -> {
                                    getString(R.string.order_detail_map_status_arrived)
                                }
                                else -> ""
                            }
                        } ?: ""

                        options.title(workerMark)
                        options.snippet("")
                        options.infoWindowEnable(true)
                        options.icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.position_marker
                                )
                            )
                        )
                        // LatLng takes latitude first, so the arguments run in the opposite order
                        // to the locals above.
                        options.position(LatLng(lat, lon))
                        mapView.map.addMarker(options)

                        // The camera jumps without animation to the marker at zoom level 15.
                        mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 15f))
                    }
                }
                else -> {
                    resp.msg?.let { msg -> ToastUtils.show(msg, Toast.LENGTH_LONG) }
                        ?: ToastUtils.show(R.string.request_failed, Toast.LENGTH_LONG)
                }
            }
        }.onFailure {
            logError("OrderDetailActivity", "get worker contact info request failed", it)
        }
    viewModel.loading.value = false
}
