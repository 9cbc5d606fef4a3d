package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 订单重量表
 */
data class MoneyWeight(
    /** 主键 */
    @Json(name = "id") val id: Long,
    /** 重量开始 */
    @Json(name = "startKg") val startKg: Int,
    /** 重量结束 */
    @Json(name = "endKg") val endKg: Int,
    /** 该重量区间价格 */
    @Json(name = "money") val money: BigDecimal
)
