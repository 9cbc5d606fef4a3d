/*
 * Holds order option data decoded from JSON: insurance and category lists, a coupon that may be
 * null, a BigDecimal award amount and integer weight bounds.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

import java.math.BigDecimal

data class OrderOptions(
    @param:Json(name = "insuranceList") val insuranceList: List<MoneyInsurance>,
    @param:Json(name = "categoryList") val categoryList: List<MoneyCategory>,
    @param:Json(name = "useCoupon") val useCoupon: Coupon?,
    @param:Json(name = "awardIncome") val awardIncome: BigDecimal,
    @param:Json(name = "maxWeight") val maxWeight: Int,
    @param:Json(name = "minWeight") val minWeight: Int,
)
