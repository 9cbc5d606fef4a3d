package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

import java.math.BigDecimal

/**
 * 订单类别表
 */
data class MoneyCategory(
    /** 主键 */
    @p_2(name = "id") val id: Long,
    /** 订单类别（值） */
    @p_2(name = "name") val name: String,
    /** 该类别价格 */
    @p_2(name = "money") val money: BigDecimal
)
