/*
 * Holds a balance, an ongoing order count and a canCancel flag, read from like-named JSON fields.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json
import java.math.BigDecimal

data class AccountCancel(
    @Json(name = "balance") val balance: BigDecimal,
    @Json(name = "ongoingOrderCount") val ongoingOrderCount: Int,
    @Json(name = "canCancel") val canCancel: Boolean
)
