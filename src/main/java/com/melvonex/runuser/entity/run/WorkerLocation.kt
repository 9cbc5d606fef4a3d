package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as Field

/**
 * Only the two coordinates are kept, as doubles.
 */
data class WorkerLocation(
    @Field(name = "longitude") val longitude: Double,//经度
    @Field(name = "latitude") val latitude: Double,//纬度
)
