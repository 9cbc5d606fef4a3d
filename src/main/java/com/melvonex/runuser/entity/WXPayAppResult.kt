package com.melvonex.runuser.entity

import com.squareup.moshi.Json

/**
 * The signed WeChat Pay request the server prepares for an order; every field goes unchanged into
 * the SDK's PayReq.
 */
data class WXPayAppResult(
    @Json(name = "appId") val appId: String,
    @Json(name = "partnerId") val partnerId: String,
    @Json(name = "prepayId") val prepayId: String,
    @Json(name = "packageValue") val packageValue: String,
    @Json(name = "nonceStr") val nonceStr: String,
    @Json(name = "timeStamp") val timeStamp: String,
    @Json(name = "sign") val sign: String
)
