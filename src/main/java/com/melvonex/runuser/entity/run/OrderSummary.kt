package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2
import java.math.BigDecimal

/** Order price summary. */
data class OrderSummary(
    @p_2(name = "businessType") val businessType: Int,
    @p_2(name = "regionId") val regionId: Long,
    @p_2(name = "moneyDistance") val moneyDistance: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "vehicle") val vehicle: String? = null,
    @p_2(name = "moneyVehicle") val moneyVehicle: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "category") val category: String? = null,
    @p_2(name = "moneyCategory") val moneyCategory: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "moneyInsurance") val moneyInsurance: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "hour") val hour: String? = null,
    @p_2(name = "moneyHour") val moneyHour: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "weather") val weather: String? = null,
    @p_2(name = "moneyWeather") val moneyWeather: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "specialTime") val specialTime: String? = null,
    @p_2(name = "moneySpecialTime") val moneySpecialTime: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "coupon") val coupon: String? = null,
    @p_2(name = "distance") val distance: Double = 0.0,
    @p_2(name = "totalMoney") val totalMoney: BigDecimal,
    @p_2(name = "actualMoney") val actualMoney: BigDecimal,
    @p_2(name = "tip") val tip: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "weight") val weight: Int = 0,
    @p_2(name = "moneyWeight") val moneyWeight: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "overPrice") val overPrice: BigDecimal = BigDecimal.ZERO,
    @p_2(name = "serviceFee") val serviceFee: BigDecimal = BigDecimal.ZERO,
)
