/*
 * Holds one recharge offer and builds its display labels from localized strings through the
 * context given by ContextHolder. An entry with id 0 gets the no_preferential_activities and
 * self_input strings instead of its award and amount.
 */
package com.melvonex.runuser.entity.run

import com.melvonex.runuser.R
import core.ContextHolder
import java.math.BigDecimal

/**
 * @description 充值优惠活动
 */
data class RechargeActivity(
    val id: Long,
    val regionId: Long,
    val amount: BigDecimal,
    val awardType: Int,
    val awardAmount: Int,
    val awardCouponType: Long,
    val money: BigDecimal,
    val awardCouponTypeStr: String = "",
    var selected: Boolean = false
) {
    companion object {
        /**
         * 赠送余额
         */
        const val AWARD_TYPE_MONEY = 1

        /**
         * 赠送优惠券
         */
        const val AWARD_TYPE_COUPON = 2

        /**
         * 赠送积分
         */
        const val AWARD_TYPE_POINT = 3
    }

    fun getAwardText(): String {
        if (id == 0L) return ContextHolder.getContext().getString(R.string.no_preferential_activities)
        // The award type picks the format argument: money, awardCouponTypeStr or awardAmount. For
        // example, awardType 3 with awardAmount 50 passes 50, and an unknown type yields an empty
        // string.
        return when (awardType) {
            AWARD_TYPE_MONEY -> ContextHolder.getContext().getString(R.string.award_money_text, money)
            AWARD_TYPE_COUPON -> ContextHolder.getContext().getString(R.string.award_coupon_text, awardCouponTypeStr)
            AWARD_TYPE_POINT -> ContextHolder.getContext().getString(R.string.award_points_text, awardAmount)
            else -> ""
        }
    }


    fun getMoneyText(): String {
        if (id == 0L) return ContextHolder.getContext().getString(R.string.self_input)
        // This label uses amount, while money appears only in the balance award text.
        return ContextHolder.getContext().getString(R.string.money_text, amount)
    }
}
