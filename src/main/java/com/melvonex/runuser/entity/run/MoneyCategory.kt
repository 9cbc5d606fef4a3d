package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 订单类别表
 */
data class MoneyCategory(
    /** 主键 */
    @Json(name = "id") val id: Long,
    /** 订单类别（值） */
    @Json(name = "name") val name: String,
    /** 该类别价格 */
    @Json(name = "money") val money: BigDecimal
)
