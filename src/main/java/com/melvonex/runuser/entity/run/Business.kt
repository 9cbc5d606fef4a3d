/*
 * Business type code with its starting money from JSON; companion codes 1 to 4 name the business
 * kinds, and 0 stands for all.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Business(
    @Json(name = "type") val type: Int,
    @Json(name = "startMoney") val startMoney: BigDecimal
) {
    companion object {
        const val ALL = 0
        const val BUY = 1
        const val SEND = 2
        const val PICK = 3
        const val DO = 4
    }
}
