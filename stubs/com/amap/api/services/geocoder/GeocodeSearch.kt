// Stand-in for the AMap search SDK's geocoder (com.amap.api:search, not served by any registry): it
// answers from the stand-in's place table (services.core.PLACES). A name is found among the cities
// and places of the query's city; a point gets the address of the nearest known place of its
// nearest city, and the places within the query's radius. Results arrive on the main thread.
package com.amap.api.services.geocoder

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PLACES
import com.amap.api.services.core.PoiItem

class GeocodeQuery(val locationName: String, val city: String?)

class GeocodeAddress(val formatAddress: String, val latLonPoint: LatLonPoint)

class GeocodeResult(val geocodeQuery: GeocodeQuery, val geocodeAddressList: List<GeocodeAddress>)

/**
 * latLonType is never read, so the point is used as given. AMap first converts a point marked
 * GeocodeSearch.GPS.
 */
class RegeocodeQuery(val point: LatLonPoint, val radius: Float, val latLonType: String)

class RegeocodeAddress(val province: String, val city: String, val formatAddress: String, val pois: List<PoiItem>)

class RegeocodeResult(val regeocodeQuery: RegeocodeQuery, val regeocodeAddress: RegeocodeAddress)

class GeocodeSearch(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnGeocodeSearchListener? = null

    fun setOnGeocodeSearchListener(listener: OnGeocodeSearchListener?) {
        this.listener = listener
    }

    fun getFromLocationNameAsyn(query: GeocodeQuery) {
        val city = query.city.orEmpty()
        val found = PLACES.filter { p ->
            (city.isEmpty() || city in listOf(p.city, p.cityCode, p.adCode)) &&
                (p.title.isEmpty() && p.city.startsWith(query.locationName) || p.title.isNotEmpty() && query.locationName in p.title + p.address)
        }
        val result = GeocodeResult(query, found.map { GeocodeAddress(it.province + it.city + it.district + it.address, it.point) })
        handler.post { listener?.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS) }
    }

    fun getFromLocationAsyn(query: RegeocodeQuery) {
        val point = query.point
        val city = PLACES.filter { it.title.isEmpty() }.minBy { it.point.distanceTo(point) }
        val near = PLACES.filter { it.city == city.city }.minBy { it.point.distanceTo(point) }
        val pois = PLACES.filter { it.title.isNotEmpty() && it.point.distanceTo(point) <= query.radius }
            .sortedBy { it.point.distanceTo(point) }.map { it.poi }
        val prefix = if (city.province == city.city) city.city else city.province + city.city
        val address = RegeocodeAddress(city.province, city.city, prefix + near.district + near.address + near.title, pois)
        handler.post { listener?.onRegeocodeSearched(RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS) }
    }

    interface OnGeocodeSearchListener {
        fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int)

        fun onGeocodeSearched(result: GeocodeResult, rCode: Int)
    }
}
