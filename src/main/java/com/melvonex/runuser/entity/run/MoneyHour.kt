package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 订单时段表
 */
data class MoneyHour(
    /** 主键 */
    @Json(name = "id") val id: Long,
    /** 时段开始 */
    @Json(name = "startHour") val startHour: Int,
    /** 时段结束 */
    @Json(name = "endHour") val endHour: Int,
    /** 该时段价格 */
    @Json(name = "money") val money: BigDecimal
)
