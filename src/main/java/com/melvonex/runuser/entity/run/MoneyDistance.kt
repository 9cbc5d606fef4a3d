package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 订单距离表
 */
data class MoneyDistance(
    /** 主键 */
    @Json(name = "id") val id: Long,
    /** 距离开始 */
    @Json(name = "startKm") val startKm: Int,
    /** 距离结束 */
    @Json(name = "endKm") val endKm: Int,
    /** 该距离区间价格 */
    @Json(name = "money") val money: BigDecimal
)
