package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as Field

/**
 * Unlike User, avatar is non-null here, and no field has a default.
 */
data class WorkerContactInfo(
    @Field(name = "name") val name: String,//姓名
    @Field(name = "avatar") val avatar: String,//头像
    @Field(name = "mobile") val mobile: String,//手机号码
    @Field(name = "longitude") val longitude: Double,//经度
    @Field(name = "latitude") val latitude: Double,//纬度
    @Field(name = "orderCount") val orderCount: Int,//订单数量
    @Field(name = "goodCount") val goodCount: Int,//好评数量
)
