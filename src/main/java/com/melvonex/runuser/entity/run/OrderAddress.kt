/*
 * Holds the pickup and delivery ends of an order, read from JSON by the Moshi field names. It is
 * Parcelable, so it can be passed between Android components. Four computed properties join the
 * address parts into display strings, rebuilt from the stored fields on every read. The pickup
 * address is non-null, so pickup strings always begin with it. All delivery fields are nullable,
 * and a missing part leaves only its separator behind.
 */
package com.melvonex.runuser.entity.run

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderAddress(
    @param:Json(name = "id") val id: Long = 0L,
    @param:Json(name = "regionId") val regionId: Long = 0L,
    @param:Json(name = "userId") val userId: Long = 0L,
    @param:Json(name = "orderId") val orderId: Long = 0L,
    @param:Json(name = "businessType") val businessType: Int = 0,
    @param:Json(name = "pickupName") val pickupName: String?,
    @param:Json(name = "pickupPhone") val pickupPhone: String?,
    @param:Json(name = "pickupAddress") val pickupAddress: String,
    @param:Json(name = "pickupAddressDetail") val pickupAddressDetail: String?,
    @param:Json(name = "pickupLongitude") val pickupLongitude: Double,
    @param:Json(name = "pickupLatitude") val pickupLatitude: Double,
    @param:Json(name = "deliveryName") val deliveryName: String?,
    @param:Json(name = "deliveryPhone") val deliveryPhone: String?,
    @param:Json(name = "deliveryAddress") val deliveryAddress: String?,
    @param:Json(name = "deliveryAddressDetail") val deliveryAddressDetail: String?,
    @param:Json(name = "deliveryLongitude") val deliveryLongitude: Double?,
    @param:Json(name = "deliveryLatitude") val deliveryLatitude: Double?
) : Parcelable {
    /**
     * A space is written whether or not deliveryAddress is null. For example, a null address with
     * detail "Room 5" gives " Room 5", and both null gives " ".
     */
    val fullDeliveryAddress: String
        get() = buildString {
            if (deliveryAddress != null) {
                append(deliveryAddress)
                append(" ")
            } else {
                append(" ")
            }
            if (deliveryAddressDetail != null) {
                append(deliveryAddressDetail)
            }
        }

    /**
     * Gives the address line, a newline, then name and phone. Each separator is written even when
     * its field is null, so all nulls give " \n ". For example, address "A", detail null, name
     * "Li" and phone "1" give "A \nLi 1".
     */
    val fullDeliveryAddressWithContact: String
        get() = buildString {
            if (deliveryAddress != null) {
                append(deliveryAddress)
                append(" ")
            } else {
                append(" ")
            }
            if (deliveryAddressDetail != null) {
                append(deliveryAddressDetail)
                append("\n")
            } else {
                append("\n")
            }
            if (deliveryName != null) {
                append(deliveryName)
                append(" ")
            } else {
                append(" ")
            }
            if (deliveryPhone != null) {
                append(deliveryPhone)
            }
        }

    /**
     * When the detail is null the trailing space stays, so "Gate 3" becomes "Gate 3 ".
     */
    val fullPickupAddress: String
        get() = buildString {
            append(pickupAddress)
            append(" ")
            if (pickupAddressDetail != null) {
                append(pickupAddressDetail)
            }
        }

    /**
     * Pickup version of the delivery contact string. With name and phone both null, the second
     * line is a single space.
     */
    val fullPickupAddressWithContact: String
        get() = buildString {
            append(pickupAddress)
            append(" ")
            if (pickupAddressDetail != null) {
                append(pickupAddressDetail)
                append("\n")
            } else {
                append("\n")
            }
            if (pickupName != null) {
                append(pickupName)
                append(" ")
            } else {
                append(" ")
            }
            if (pickupPhone != null) {
                append(pickupPhone)
            }
        }
}
