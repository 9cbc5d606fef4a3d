package com.melvonex.runuser.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One row of the city list (cityData.json): a one-letter [cityPinyin] makes it a section header. */
@Parcelize
data class CityItem(
    val cityName: String,
    val cityPinyin: String,
    val firstLetter: String,
    val cityCode: String,
    val adCode: String?
) : Parcelable
