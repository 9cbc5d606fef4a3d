// Stand-in for the AMap 3D map SDK's map view (com.amap.api:3dmap, not served by any registry): a
// plain view that holds the map's camera and markers. It renders no tiles: it draws the markers
// around the camera target and shows the info window of a marker as text. A camera move reports
// to the camera listener at once, as a finished move.
package com.amap.api.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

open class MapView(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    constructor(context: Context?) : this(context, null)

    val map = AMap(this)
    internal val infoWindow = TextView(context).apply {
        setBackgroundColor(Color.WHITE)
        setPadding(24, 12, 24, 12)
        visibility = GONE
    }

    init {
        setWillNotDraw(false)
        setBackgroundColor(Color.rgb(232, 238, 242))
        addView(infoWindow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
    }

    /**
     * These lifecycle calls do nothing in this stub. In the AMap SDK, onCreate must run before the
     * view shows a map, onPause and onResume pause and resume rendering, and onDestroy frees the
     * map.
     */
    fun onCreate(savedInstanceState: Bundle?) {}

    fun onResume() {}

    fun onPause() {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {}

    override fun onDraw(canvas: Canvas) {
        val camera = map.cameraPosition
        // Degrees to pixels at the camera's zoom (256 px for the whole world at zoom 0).
        val scale = 256 * Math.pow(2.0, camera.zoom.toDouble()) / 360 * resources.displayMetrics.density
        val paint = Paint().apply { color = Color.rgb(255, 122, 0) }
        for (marker in map.mapScreenMarkers) {
            val x = (width / 2 + (marker.position.longitude - camera.target.longitude) * scale).toFloat()
            val y = (height / 2 - (marker.position.latitude - camera.target.latitude) * scale).toFloat()
            val icon = marker.icon?.bitmap
            if (icon != null) canvas.drawBitmap(icon, x - icon.width / 2, y - icon.height, paint)
            else canvas.drawCircle(x, y, 12f, paint)
        }
    }
}

class AMap internal constructor(private val view: MapView) {
    /**
     * The map type is only stored here and onDraw ignores it. In the SDK, MAP_TYPE_NIGHT switches
     * the map to its night style.
     */
    var mapType = MAP_TYPE_NORMAL
    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 10f)
        private set
    private var cameraListener: OnCameraChangeListener? = null
    private val markers = ArrayList<Marker>()
    internal var infoWindowMarker: Marker? = null

    /**
     * This returns a copy of every marker, even those off screen. The SDK returns only the markers
     * in the visible screen area.
     */
    val mapScreenMarkers: List<Marker> get() = ArrayList(markers)

    fun setOnCameraChangeListener(listener: OnCameraChangeListener?) {
        cameraListener = listener
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.move(cameraPosition)
        cameraListener?.onCameraChange(cameraPosition)
        cameraListener?.onCameraChangeFinish(cameraPosition)
        refresh()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions) = Marker(this, options).also {
        markers.add(it)
        refresh()
    }

    fun clear() {
        markers.clear()
        infoWindowMarker = null
        refresh()
    }

    internal fun refresh() {
        val marker = infoWindowMarker
        view.infoWindow.text = listOfNotNull(marker?.title, marker?.snippet).joinToString("\n")
        view.infoWindow.visibility = if (marker == null) FrameLayout.GONE else FrameLayout.VISIBLE
        view.invalidate()
    }

    interface OnCameraChangeListener {
        fun onCameraChange(position: CameraPosition)

        fun onCameraChangeFinish(position: CameraPosition)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_NIGHT = 3
    }
}

/**
 * These flags are only stored. This view handles no gestures and has no zoom controls, whereas in
 * the SDK the flags turn those on and off.
 */
class UiSettings {
    var isTiltGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isZoomControlsEnabled = true
}

class CameraUpdate internal constructor(internal val move: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { CameraPosition(target, zoom) }

    /**
     * In this stub the camera centres on the bounds, keeps its current zoom and ignores the four
     * padding arguments. The SDK picks a zoom that fits the bounds inside the padded area.
     */
    @JvmStatic
    fun newLatLngBoundsRect(bounds: LatLngBounds, left: Int, right: Int, top: Int, bottom: Int) =
        CameraUpdate { CameraPosition(bounds.center, it.zoom) }
}
