package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

import java.math.BigDecimal

/**
 * 订单距离表
 */
data class MoneyDistance(
    /** 主键 */
    @p_2(name = "id") val id: Long,
    /** 距离开始 */
    @p_2(name = "startKm") val startKm: Int,
    /** 距离结束 */
    @p_2(name = "endKm") val endKm: Int,
    /** 该距离区间价格 */
    @p_2(name = "money") val money: BigDecimal
)
