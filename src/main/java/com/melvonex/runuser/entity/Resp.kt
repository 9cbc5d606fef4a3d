/*
 * Holds a JSON response envelope mapped by Moshi: a status code, typed data, untyped data2 and a
 * private message that can only be read through msg.
 */
package com.melvonex.runuser.entity

import com.squareup.moshi.Json
import com.melvonex.runuser.R
import com.melvonex.runuser.App

/**
 * RestFul Response 数据类，用以标准化 Json 封装
 */
data class Resp<out T>(
        @Json(name = "status") val status: Int,
        @Json(name = "data") val data: T?,
        @Json(name = "data2") val data2: Any?,
        @Json(name = "message") private val message: String?
) {

    companion object {
        const val STATUS_OK = 0
        const val STATUS_ERROR = 1
        const val STATUS_INVALID_TOKEN = -1
        const val STATUS_INVALID_REQUEST = -2
    }

    /**
     * Status -1 yields the localized re-login string regardless of message; any other status
     * returns message as sent, possibly null.
     */
    val msg: String? get() {
        if (status == STATUS_INVALID_TOKEN) {
            return App.instance.getString(R.string.token_invalid_re_login)
        }
        return this.message
    }

}
