package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

import java.math.BigDecimal

/**
 * 保险表
 */
data class MoneyInsurance(
    /** 主键 */
    @p_2(name = "id") val id: Long,
    /** 该条保险价格 */
    @p_2(name = "money") val money: BigDecimal
)
