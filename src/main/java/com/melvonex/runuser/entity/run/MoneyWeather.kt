package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 订单天气表
 */
data class MoneyWeather(
    /** 主键 */
    @Json(name = "id") val id: Long,
    /** 天气值 */
    @Json(name = "condition") val condition: String,
    /** 该天气价格 */
    @Json(name = "money") val money: BigDecimal
)
