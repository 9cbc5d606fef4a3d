/*
 * Holds an update announcement decoded by Moshi. Each JSON key maps to the property of the same
 * name, and every property is declared non-null.
 */
package com.melvonex.runuser.entity

import com.squareup.moshi.Json

data class AppUpdate(
    @Json(name = "channel")
    public val channel: String,

    @Json(name = "versionCode")
    public val versionCode: Int,

    @Json(name = "versionName")
    public val versionName: String,

    @Json(name = "changelog")
    public val changelog: String,

    @Json(name = "hash")
    public val hash: String,

    @Json(name = "url")
    public val url: String
)
