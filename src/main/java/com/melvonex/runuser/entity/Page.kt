package com.melvonex.runuser.entity

import com.squareup.moshi.Json

/**
 * One page of a list from the server: the same envelope as [Resp], with the rows in data.
 */
data class Page<out T>(
    @Json(name = "status") val status: Int = Resp.STATUS_OK,
    @Json(name = "data") val data: List<T>? = null,
    @Json(name = "message") val msg: String? = null
) {
    /** The rows, or an empty list when the server sent none. */
    val notNullData: List<T>
        get() = data ?: emptyList()
}
