package com.melvonex.runuser.entity.run

/**
 * @description 定价规则
 */
data class PricingRules(
    val businessList: List<Business>,
    val insuranceList: List<MoneyInsurance>,
    val categoryList: List<MoneyCategory>,
    val weightList: List<MoneyWeight>,
    val distanceList: List<MoneyDistance>,
    val hourList: List<MoneyHour>,
    val specialTimeList: List<MoneySpecialTime>,
    val weatherList: List<MoneyWeather>
)
