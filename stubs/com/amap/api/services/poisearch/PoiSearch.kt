// Stand-in for the AMap search SDK's POI search (com.amap.api:search, not served by any registry):
// it answers from the stand-in's place table (services.core.PLACES): the places whose name or
// address holds the keyword, or whose name the keyword holds, within the bound if one is set
// (nearest first), else in the query's city. Results arrive on the main thread.
package com.amap.api.services.poisearch

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PLACES
import com.amap.api.services.core.PoiItem

class PoiResult(val query: PoiSearch.Query, val pois: ArrayList<PoiItem>)

class PoiSearch(context: Context, private val query: Query) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnPoiSearchListener? = null
    var bound: SearchBound? = null

    fun setOnPoiSearchListener(listener: OnPoiSearchListener?) {
        this.listener = listener
    }

    fun searchPOIAsyn() {
        val bound = bound
        val found = PLACES.filter { p ->
            p.title.isNotEmpty() && (query.keyword in p.title + p.district + p.address || p.title in query.keyword) &&
                if (bound != null) p.point.distanceTo(bound.center) <= bound.radius
                else query.city.isEmpty() || query.city in listOf(p.city, p.cityCode, p.adCode)
        }.sortedBy { p -> bound?.let { p.point.distanceTo(it.center) } ?: 0.0 }
        val result = PoiResult(query, ArrayList(found.map { it.poi }))
        handler.post { listener?.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS) }
    }

    /**
     * category is never read, so it never narrows the results. AMap's POI search limits them to
     * that type.
     */
    class Query(val keyword: String, val category: String, val city: String)

    class SearchBound(val center: LatLonPoint, val radius: Int)

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResult, rCode: Int)

        fun onPoiItemSearched(item: PoiItem, rCode: Int)
    }
}
