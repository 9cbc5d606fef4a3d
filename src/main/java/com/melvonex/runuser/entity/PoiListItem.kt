package com.melvonex.runuser.entity

import com.amap.api.services.core.PoiItem

/** One search result row (item_poi): the AMap POI and whether it is the chosen one. */
data class PoiListItem(val poi: PoiItem, var selected: Boolean = false)
