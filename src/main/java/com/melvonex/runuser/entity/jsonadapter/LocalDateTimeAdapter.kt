/*
 * Moshi adapter that carries LocalDateTime as ISO-8601 JSON text; parse throws on text in any
 * other format.
 */
package com.melvonex.runuser.entity.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime

object LocalDateTimeAdapter {
    @FromJson
    fun fromJson(string: String): LocalDateTime = LocalDateTime.parse(string)

    @ToJson
    fun toJson(value: LocalDateTime) = value.toString()
}
