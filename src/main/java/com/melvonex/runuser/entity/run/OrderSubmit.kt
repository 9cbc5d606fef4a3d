/*
 * Holds the fields of an order submission, turns them into a map of string request parameters, and
 * carries them between Android components as a Parcelable. toQueryMap leaves out optional text
 * fields that are null, and for any businessType other than Business.DO it requires every delivery
 * field. writeToParcel and CREATOR.createFromParcel must keep the same field order and the same
 * encoding for booleans and nullable doubles, because the parcel stores values without names.
 */
package com.melvonex.runuser.entity.run

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class OrderSubmit(
    var businessType: Int,
    var regionId: Long,
    var reservationTime: LocalDateTime? = null,
    var moneyCategoryId: Long = 0,
    var weight: Int = 0,
    var moneyInsuranceId: Long = 0,
    var goodsDescription: String? = null,
    var remarks: String? = null,
    var tip: BigDecimal = BigDecimal.ZERO,
    var couponId: Long = 0L,
    var useAwardIncome: Boolean = false,
    var pickupName: String? = null,
    var pickupPhone: String? = null,
    var pickupAddress: String,
    var pickupAddressDetail: String,
    var pickupLongitude: Double,
    var pickupLatitude: Double,
    var deliveryName: String? = null,
    var deliveryPhone: String? = null,
    var deliveryAddress: String? = null,
    var deliveryAddressDetail: String? = null,
    var deliveryLongitude: Double? = null,
    var deliveryLatitude: Double? = null,
    val orderFrom: Int = 1,
    var needPickupCode: Boolean = true
) : Parcelable {

    /**
     * Every value becomes a string. Nullable text fields are added only when set, while numeric
     * ids are always sent, even when they are 0.
     */
    fun toQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["businessType"] = businessType.toString()
        queryMap["regionId"] = regionId.toString()
        if (reservationTime != null) {
            // The pattern keeps minute precision, so a time of 14:05:59 is sent as "…T14:05" with
            // the seconds dropped.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
            queryMap["reservationTime"] = reservationTime!!.format(formatter)
        }
        queryMap["moneyCategoryId"] = moneyCategoryId.toString()
        queryMap["moneyInsuranceId"] = moneyInsuranceId.toString()
        if (goodsDescription != null) {
            queryMap["goodsDescription"] = goodsDescription!!
        }
        if (remarks != null) {
            queryMap["remarks"] = remarks!!
        }
        // toPlainString avoids exponent notation, so BigDecimal("1E+1") is sent as "10" rather
        // than "1E+1".
        queryMap["tip"] = tip.toPlainString()
        queryMap["couponId"] = couponId.toString()
        queryMap["useAwardIncome"] = useAwardIncome.toString()
        if (pickupName != null) {
            queryMap["pickupName"] = pickupName!!
        }
        if (pickupPhone != null) {
            queryMap["pickupPhone"] = pickupPhone!!
        }
        queryMap["pickupAddress"] = pickupAddress
        queryMap["pickupAddressDetail"] = pickupAddressDetail
        queryMap["pickupLongitude"] = pickupLongitude.toString()
        queryMap["pickupLatitude"] = pickupLatitude.toString()
        // For any type other than Business.DO, all six delivery fields must be non-null. Otherwise
        // a !! here throws NullPointerException and no map is returned.
        if (businessType != Business.DO) {
            queryMap["deliveryName"] = deliveryName!!
            queryMap["deliveryPhone"] = deliveryPhone!!
            queryMap["deliveryAddress"] = deliveryAddress!!
            queryMap["deliveryAddressDetail"] = deliveryAddressDetail!!
            queryMap["deliveryLongitude"] = deliveryLongitude!!.toString()
            queryMap["deliveryLatitude"] = deliveryLatitude!!.toString()
        }
        // The literal "1" is sent whatever value the orderFrom property holds.
        queryMap["orderFrom"] = "1"
        queryMap["weight"] = weight.toString()
        queryMap["needPickupCode"] = needPickupCode.toString()
        return queryMap
    }

    /**
     * The write order here must match the constructor argument order in createFromParcel exactly,
     * because Parcel reads values back by position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(businessType)
        parcel.writeLong(regionId)
        // writeSerializable also accepts null, which matches the nullable cast on the read side.
        parcel.writeSerializable(reservationTime)
        parcel.writeLong(moneyCategoryId)
        parcel.writeInt(weight)
        parcel.writeLong(moneyInsuranceId)
        parcel.writeString(goodsDescription)
        parcel.writeString(remarks)
        parcel.writeSerializable(tip)
        parcel.writeLong(couponId)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (useAwardIncome) 1 else 0)
        parcel.writeString(pickupName)
        parcel.writeString(pickupPhone)
        parcel.writeString(pickupAddress)
        parcel.writeString(pickupAddressDetail)
        parcel.writeDouble(pickupLongitude)
        parcel.writeDouble(pickupLatitude)
        parcel.writeString(deliveryName)
        parcel.writeString(deliveryPhone)
        parcel.writeString(deliveryAddress)
        parcel.writeString(deliveryAddressDetail)
        // Each nullable double is preceded by a presence flag. A null is written as 0 alone, while
        // 3.5 is written as 1 followed by 3.5, and the reader checks the flag before reading a
        // double.
        if (deliveryLongitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryLongitude!!)
        }
        if (deliveryLatitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryLatitude!!)
        }
        parcel.writeInt(orderFrom)
        parcel.writeInt(if (needPickupCode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSubmit> {
        override fun createFromParcel(parcel: Parcel): OrderSubmit {
            // Reads values in the same order they were written. The !! on pickupAddress and
            // pickupAddressDetail, and the non-null BigDecimal cast for tip, throw if the parcel
            // holds null there.
            return OrderSubmit(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Parcelable.Creator requires this method, and every slot starts as null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<OrderSubmit?> {
            return arrayOfNulls(size)
        }
    }
}
