/*
 * A coupon read from JSON that can also be passed between Android components as a Parcelable. Its
 * title joins a business label chosen from businessType with an amount label chosen from type, and
 * it reads both strings through the App instance. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order and with matching types, or the values read back will shift.
 */
package com.melvonex.runuser.entity.run

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import java.math.BigDecimal
import java.time.LocalDateTime

data class Coupon(
    @Json(name = "id") val id: Long,
    @Json(name = "userId") val userId: Long,
    @Json(name = "regionId") val regionId: Long = 0,
    @Json(name = "businessType") val businessType: Int,
    @Json(name = "type") val type: Int,
    @Json(name = "money") val money: BigDecimal,
    @Json(name = "percent") val percent: Double,
    @Json(name = "expireTime") val expireTime: LocalDateTime,
    @Json(name = "count") val count: Int,
    @Json(name = "region") val region: String?
) : Parcelable {
    companion object {
        const val MONEY = 1
        const val PERCENT = 2

        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }

    val title: String
        get() = buildString {
            // Business.ALL and any code not listed here both get the all-business label.
            val business = when (businessType) {
                Business.BUY -> R.string.buy_food_business
                Business.SEND -> R.string.send_goods_business
                Business.PICK -> R.string.pick_goods_business
                Business.DO -> R.string.do_other_business
                else -> R.string.all_business
            }
            // Any type other than MONEY, not only PERCENT, gets the full1 label.
            val type = run {
                if (type == MONEY) {
                    R.string.full
                } else {
                    R.string.full1
                }
            }
            // The strings come from App.instance, so title can only be read after that instance
            // has been set.
            append(App.instance.getString(business))
            append(App.instance.getString(type))
        }

    class Creator : Parcelable.Creator<Coupon> {
        /**
         * Reads the fields back in the exact order writeToParcel wrote them. Money and expireTime
         * come back as Serializable objects and are cast again, and region may be null.
         */
        override fun createFromParcel(parcel: Parcel) = Coupon(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readDouble(),
            parcel.readSerializable() as LocalDateTime,
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(id)
        writeLong(userId)
        writeLong(regionId)
        writeInt(businessType)
        writeInt(type)
        writeSerializable(money)
        writeDouble(percent)
        writeSerializable(expireTime)
        writeInt(count)
        writeString(region)
    }
}
