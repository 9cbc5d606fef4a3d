package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * 订单特殊时段表
 */
data class MoneySpecialTime(
    /** 主键 */
    @p_2(name = "id") val id: Long,
    /** 特殊时段（值） */
    @p_2(name = "name") val name: String,
    /** 特殊时段开始 */
    @p_2(name = "startTime") val startTime: LocalDateTime,
    /** 特殊时段结束 */
    @p_2(name = "endTime") val endTime: LocalDateTime,
    /** 该特殊时段价格 */
    @p_2(name = "money") val money: BigDecimal
)
