/*
 * Carries a worker's contact card decoded by Moshi: name, avatar path, phone, map coordinates, and
 * counts of orders and good reviews.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

data class WorkerContactInfo(
    @Json(name = "name") val name: String,//姓名
    @Json(name = "avatar") val avatar: String,//头像
    @Json(name = "mobile") val mobile: String,//手机号码
    @Json(name = "longitude") val longitude: Double,//经度
    @Json(name = "latitude") val latitude: Double,//纬度
    @Json(name = "orderCount") val orderCount: Int,//订单数量
    @Json(name = "goodCount") val goodCount: Int,//好评数量
)
