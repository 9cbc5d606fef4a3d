package com.melvonex.runuser.entity

import com.squareup.moshi.Json as FieldName

data class AppUpdate(
    @FieldName(name = "channel")
    public val channel: String,

    @FieldName(name = "versionCode")
    public val versionCode: Int,

    @FieldName(name = "versionName")
    public val versionName: String,

    @FieldName(name = "changelog")
    public val changelog: String,

    @FieldName(name = "hash")
    public val hash: String,

    @FieldName(name = "url")
    public val url: String
)
