package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

import java.math.BigDecimal

/**
 * Ordering options; minWeight and maxWeight are plain Ints with no check here that min does not
 * exceed max.
 */
data class OrderOptions(
    @param:p_2(name = "insuranceList") val insuranceList: List<MoneyInsurance>,
    @param:p_2(name = "categoryList") val categoryList: List<MoneyCategory>,
    @param:p_2(name = "useCoupon") val useCoupon: Coupon?,
    @param:p_2(name = "awardIncome") val awardIncome: BigDecimal,
    @param:p_2(name = "maxWeight") val maxWeight: Int,
    @param:p_2(name = "minWeight") val minWeight: Int,
)
