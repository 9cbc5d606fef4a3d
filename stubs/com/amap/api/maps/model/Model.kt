// Stand-in for the AMap 3D map SDK's model classes (com.amap.api:3dmap, not served by any
// registry): positions, the camera and the markers an AMap holds.
package com.amap.api.maps.model

import android.graphics.Bitmap
import com.amap.api.maps.AMap

/**
 * Keeps latitude and longitude exactly as given. AMap's LatLng clamps latitude to -90..90 and
 * wraps longitude into -180..180.
 */
class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class BitmapDescriptor(val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap?) = BitmapDescriptor(bitmap)
}

class MarkerOptions {
    internal var position: LatLng? = null
    internal var icon: BitmapDescriptor? = null
    internal var infoWindowEnable = true
    internal var title: String? = null
    internal var snippet: String? = null

    fun position(position: LatLng) = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }

    fun infoWindowEnable(enable: Boolean) = apply { infoWindowEnable = enable }

    fun title(title: String?) = apply { this.title = title }

    fun snippet(snippet: String?) = apply { this.snippet = snippet }
}

/** A marker keeps the options it was added with; its info window shows its title and snippet. */
class Marker internal constructor(private val map: AMap, options: MarkerOptions) {
    var position: LatLng = options.position!!
        set(value) { field = value; map.refresh() }
    val icon = options.icon
    private val infoWindowEnable = options.infoWindowEnable
    var title: String? = options.title
        set(value) { field = value; map.refresh() }
    var snippet: String? = options.snippet
        set(value) { field = value; map.refresh() }

    fun showInfoWindow() {
        if (infoWindowEnable) map.infoWindowMarker = this
        map.refresh()
    }
}
