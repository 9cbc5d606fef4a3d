/*
 * Account money and point figures mapped from JSON; money fields are BigDecimal so amounts keep
 * exact decimals, while point is a whole Int.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json
import java.math.BigDecimal

data class AccountUser(
    @Json(name = "balance") val balance: BigDecimal,
    @Json(name = "awardIncome") val awardIncome: BigDecimal,
    @Json(name = "point") val point: Int,
    @Json(name = "balanceRegion") val balanceRegion: BigDecimal, //地区余额
    @Json(name = "balanceGeneral") val balanceGeneral: BigDecimal //通用余额
)
