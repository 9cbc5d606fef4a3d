package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

import java.math.BigDecimal

/**
 * 订单重量表
 */
data class MoneyWeight(
    /** 主键 */
    @p_2(name = "id") val id: Long,
    /** 重量开始 */
    @p_2(name = "startKg") val startKg: Int,
    /** 重量结束 */
    @p_2(name = "endKg") val endKg: Int,
    /** 该重量区间价格 */
    @p_2(name = "money") val money: BigDecimal
)
