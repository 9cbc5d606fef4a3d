package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * 订单特殊时段表
 */
data class MoneySpecialTime(
    /** 主键 */
    @Json(name = "id") val id: Long,
    /** 特殊时段（值） */
    @Json(name = "name") val name: String,
    /** 特殊时段开始 */
    @Json(name = "startTime") val startTime: LocalDateTime,
    /** 特殊时段结束 */
    @Json(name = "endTime") val endTime: LocalDateTime,
    /** 该特殊时段价格 */
    @Json(name = "money") val money: BigDecimal
)
