/*
 * Region record made Parcelable by hand. writeToParcel and createFromParcel must keep the same
 * field order: id, cityCode, adCode, name.
 */
package com.melvonex.runuser.entity.run

import android.os.Parcel
import android.os.Parcelable

/**
 * @description 区域
 */
data class Region(
    val id: Long,
    val cityCode: String,
    val adCode: String?,
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeString(cityCode)
        writeString(adCode)
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(source: Parcel) = source.run {
            // Reads follow the write order. cityCode and name are asserted non-null with !!, so a
            // null in either throws, while adCode stays nullable.
            Region(
                readLong(),
                readString()!!,
                readString(),
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Region>(size)
    }
}
