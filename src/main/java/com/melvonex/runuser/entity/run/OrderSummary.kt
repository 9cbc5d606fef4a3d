package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json
import java.math.BigDecimal

/** Order price summary. */
data class OrderSummary(
    @Json(name = "businessType") val businessType: Int,
    @Json(name = "regionId") val regionId: Long,
    @Json(name = "moneyDistance") val moneyDistance: BigDecimal = BigDecimal.ZERO,
    @Json(name = "vehicle") val vehicle: String? = null,
    @Json(name = "moneyVehicle") val moneyVehicle: BigDecimal = BigDecimal.ZERO,
    @Json(name = "category") val category: String? = null,
    @Json(name = "moneyCategory") val moneyCategory: BigDecimal = BigDecimal.ZERO,
    @Json(name = "moneyInsurance") val moneyInsurance: BigDecimal = BigDecimal.ZERO,
    @Json(name = "hour") val hour: String? = null,
    @Json(name = "moneyHour") val moneyHour: BigDecimal = BigDecimal.ZERO,
    @Json(name = "weather") val weather: String? = null,
    @Json(name = "moneyWeather") val moneyWeather: BigDecimal = BigDecimal.ZERO,
    @Json(name = "specialTime") val specialTime: String? = null,
    @Json(name = "moneySpecialTime") val moneySpecialTime: BigDecimal = BigDecimal.ZERO,
    @Json(name = "coupon") val coupon: String? = null,
    @Json(name = "distance") val distance: Double = 0.0,
    @Json(name = "totalMoney") val totalMoney: BigDecimal,
    @Json(name = "actualMoney") val actualMoney: BigDecimal,
    @Json(name = "tip") val tip: BigDecimal = BigDecimal.ZERO,
    @Json(name = "weight") val weight: Int = 0,
    @Json(name = "moneyWeight") val moneyWeight: BigDecimal = BigDecimal.ZERO,
    @Json(name = "overPrice") val overPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "serviceFee") val serviceFee: BigDecimal = BigDecimal.ZERO,
)
