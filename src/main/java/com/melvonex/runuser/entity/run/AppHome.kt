/*
 * Home data read from JSON, holding only the unread message count.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

data class AppHome(
    @Json(name = "unreadMessageCount") val unreadMessageCount: Int
)
