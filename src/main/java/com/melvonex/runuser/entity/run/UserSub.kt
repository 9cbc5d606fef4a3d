package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as Field

/**
 * parentId is a plain Long with no default, so every record must carry one.
 */
data class UserSub(
    @Field(name = "id") val id: Long,//"ID"
    @Field(name = "username") val username: String,//"用户名"
    @Field(name = "parentId") val parentId: Long,//"父级ID"
    @Field(name = "status") val status: Int,//"状态"
)
