package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

/**
 * Only mobile and sex have defaults, so every other field must be supplied.
 */
data class User(
    @Json(name = "id") val id: Long,//"用户ID"
    @Json(name = "username") val username: String,//"用户名"
    @Json(name = "mobile") val mobile: String ="",//"手机号码"
    @Json(name = "sex") val sex: Int = 0,//"性别"
    @Json(name = "avatar") val avatar: String?,//"头像"
    @Json(name = "status") val status: Int,//"状态"
) {
    /**
     * Recomputed on each read by appending avatar to the server's uploads address (the base URL
     * in force, see Api.baseUrl); a null avatar gives a URL ending in "null".
     */
    val avatarUrl get() = api.Api.instance.baseUrl() + "uploads/" + avatar
}
