package com.melvonex.runuser.entity

import json.FieldName

data class AddressParse(
    @FieldName(name = "name") val name: String?,
    @FieldName(name = "detail") val detail: String?,
    @FieldName(name = "mobile") val mobile: String?,
    @FieldName(name = "type") val type: String?
)
