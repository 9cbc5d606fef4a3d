/*
 * Maps a parsed address JSON object by key; every field is nullable.
 */
package com.melvonex.runuser.entity

import com.squareup.moshi.Json

data class AddressParse(
    @Json(name = "name") val name: String?,
    @Json(name = "detail") val detail: String?,
    @Json(name = "mobile") val mobile: String?,
    @Json(name = "type") val type: String?
)
