/*
 * Moshi adapter that carries BigDecimal values as JSON strings, parsed by BigDecimal(String) and
 * written with toString().
 */
package com.melvonex.runuser.entity.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String) = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal) = value.toString()
}
