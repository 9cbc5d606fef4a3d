/*
 * Holds a chosen address with coordinates and optional contact details. @Parcelize lets it travel
 * in Intents and Bundles.
 */
package com.melvonex.runuser.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val businessType: Int,      // 业务类型
    val chooseType: Int,        // 选择类型
    val address: String,        // 地址
    val longitude: Double,      // 经度
    val latitude: Double,       // 纬度
    val name: String = "",      // 名称，默认为空
    val mobile: String = ""     // 手机号，默认为空
) : Parcelable
