package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 保险表
 */
data class MoneyInsurance(
    /** 主键 */
    @Json(name = "id") val id: Long,
    /** 该条保险价格 */
    @Json(name = "money") val money: BigDecimal
)
