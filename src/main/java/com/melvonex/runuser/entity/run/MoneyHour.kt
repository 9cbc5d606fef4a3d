package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

import java.math.BigDecimal

/**
 * 订单时段表
 */
data class MoneyHour(
    /** 主键 */
    @p_2(name = "id") val id: Long,
    /** 时段开始 */
    @p_2(name = "startHour") val startHour: Int,
    /** 时段结束 */
    @p_2(name = "endHour") val endHour: Int,
    /** 该时段价格 */
    @p_2(name = "money") val money: BigDecimal
)
