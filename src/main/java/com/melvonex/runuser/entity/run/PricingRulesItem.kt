package com.melvonex.runuser.entity.run

/**
 * @description 计费公式说明
 */
data class PricingRulesItem(
    val name: String,
    val pricing: String
)
