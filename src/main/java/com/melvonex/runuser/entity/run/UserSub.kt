/*
 * Holds a sub-user record decoded from JSON by Moshi, tied to another account through parentId.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

data class UserSub(
    @Json(name = "id") val id: Long,//"ID"
    @Json(name = "username") val username: String,//"用户名"
    @Json(name = "parentId") val parentId: Long,//"父级ID"
    @Json(name = "status") val status: Int,//"状态"
)
