package com.melvonex.runuser.entity

import com.squareup.moshi.Json as FieldName

data class AddressParse(
    @FieldName(name = "name") val name: String?,
    @FieldName(name = "detail") val detail: String?,
    @FieldName(name = "mobile") val mobile: String?,
    @FieldName(name = "type") val type: String?
)
