package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

import java.math.BigDecimal

/**
 * 订单天气表
 */
data class MoneyWeather(
    /** 主键 */
    @p_2(name = "id") val id: Long,
    /** 天气值 */
    @p_2(name = "condition") val condition: String,
    /** 该天气价格 */
    @p_2(name = "money") val money: BigDecimal
)
