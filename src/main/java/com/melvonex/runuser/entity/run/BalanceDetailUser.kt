/*
 * One balance ledger entry parsed from JSON, in which the numeric type code drives how the entry
 * is shown. The companion constants name each code. isPlus picks the codes that count as money
 * coming in, shouldShowFloat marks the two points codes, and typeStrResId maps the code to a
 * string resource for the label.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json
import com.melvonex.runuser.R
import java.math.BigDecimal
import java.time.LocalDateTime

class BalanceDetailUser(
    @Json(name = "id") val id: Int,
    @Json(name = "userId") val userId: Int,
    @Json(name = "timestamp") val timestamp: LocalDateTime,
    @Json(name = "type") val type: Int,
    @Json(name = "change") val change: BigDecimal,
    @Json(name = "result") val result: BigDecimal,
    @Json(name = "message") val message: String
) {
    /**
     * Plain balance codes run from 1 to 6, points codes are 11 and 12, and award codes are 21 and
     * 22, so the groups stay apart.
     */
    companion object {
        const val TOP_UP = 1
        const val CONSUME = 2
        const val INCOME = 3
        const val WITHDRAWAL = 4
        const val REFUND = 5
        const val WITHDRAWAL_BACK = 6

        const val POINTS_INCOME = 11//积分收益
        const val POINTS_CONSUME = 12//积分抵用
        const val AWARD_INCOME = 21//推广奖励
        const val AWARD_CONSUME = 22//饭卡抵用
    }

    //余额变动收益
    val isPlus: Boolean
        get() = type == TOP_UP || type == INCOME || type == POINTS_INCOME || type == AWARD_INCOME
                || type == REFUND || type == WITHDRAWAL_BACK

    //保留两位小数点
    fun shouldShowFloat() = type == POINTS_INCOME || type == POINTS_CONSUME

    val typeStrResId: Int
        get() = when (type) {
            TOP_UP -> R.string.top_up
            CONSUME -> R.string.consume
            INCOME -> R.string.income
            WITHDRAWAL -> R.string.withdrawal
            REFUND -> R.string.refund
            WITHDRAWAL_BACK -> R.string.withdrawal_back
            POINTS_INCOME -> R.string.points_income
            POINTS_CONSUME -> R.string.points_consume
            AWARD_INCOME -> R.string.award_income
            AWARD_CONSUME -> R.string.award_consume
            else -> R.string.unknown
        }
}
