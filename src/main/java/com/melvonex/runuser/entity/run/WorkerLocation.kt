/*
 * Holds a worker's longitude and latitude, decoded from JSON by Moshi.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

data class WorkerLocation(
    @Json(name = "longitude") val longitude: Double,//经度
    @Json(name = "latitude") val latitude: Double,//纬度
)
