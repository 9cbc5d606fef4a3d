package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as Field

/**
 * Only mobile and sex have defaults, so every other field must be supplied.
 */
data class User(
    @Field(name = "id") val id: Long,//"用户ID"
    @Field(name = "username") val username: String,//"用户名"
    @Field(name = "mobile") val mobile: String ="",//"手机号码"
    @Field(name = "sex") val sex: Int = 0,//"性别"
    @Field(name = "avatar") val avatar: String?,//"头像"
    @Field(name = "status") val status: Int,//"状态"
) {
    /**
     * Recomputed on each read by appending avatar to the server's uploads address (the base URL
     * in force, see Api.baseUrl); a null avatar gives a URL ending in "null".
     */
    val avatarUrl get() = api.Api.instance.baseUrl() + "uploads/" + avatar
}
