package com.melvonex.runuser.entity.run

import com.melvonex.runuser.R
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * One order as the order endpoints return it (list rows, detail). Status: 0 unpaid, 1 waiting for a
 * worker, 2 accepted, 3 delivering, 4 in service, 5 finished, 6 cancelled. Every field has a
 * default, so a response may leave any of them out.
 */
data class Order(
    val id: Long = 0L,
    val orderNumber: String = "",
    val userId: Long = 0L,
    val regionId: Long = 0L,
    val orderTime: LocalDateTime? = null,
    val reservationTime: LocalDateTime? = null,
    val businessType: Int = 1,
    val goodsDescription: String = "",
    val distance: Double = 0.0,
    val remarks: String = "",
    val goodsWeight: String = "",
    val status: Int = 0,
    val actualMoney: BigDecimal = BigDecimal.ZERO,
    val totalMoney: BigDecimal = BigDecimal.ZERO,
    val basicMoney: BigDecimal = BigDecimal.ZERO,
    val distanceMoney: BigDecimal = BigDecimal.ZERO,
    val weightMoney: BigDecimal = BigDecimal.ZERO,
    val timeMoney: BigDecimal = BigDecimal.ZERO,
    val weatherMoney: BigDecimal = BigDecimal.ZERO,
    val vehicleName: String = "",
    val categoryName: String = "",
    val insuranceMoney: BigDecimal = BigDecimal.ZERO,
    val workerId: Long = 0L,
    val tip: BigDecimal = BigDecimal.ZERO,
    val couponMoney: BigDecimal = BigDecimal.ZERO,
    val pointsMoney: BigDecimal = BigDecimal.ZERO,
    val refundMoney: BigDecimal = BigDecimal.ZERO,
    val needPickupCode: Boolean = false,
    val pickupCode: String? = null,
    val deliveryCode: String? = null,
    val payTime: LocalDateTime? = null,
    val acceptTime: LocalDateTime? = null,
    val pickupTime: LocalDateTime? = null,
    val finishTime: LocalDateTime? = null,
    val evaluated: Boolean = false,
    val cancelTime: LocalDateTime? = null,
    val deliveryOption: Int = 0,
    val specialTimeMoney: BigDecimal = BigDecimal.ZERO,
    val awardMoney: BigDecimal = BigDecimal.ZERO,
    val payable: Boolean = true,
    val couponId: Long? = null,
    val remarkImages: String? = null,
    val payMethod: Int = 0,
    val evaluation: String? = null,
    val workerName: String = "",
    val workerMobile: String = "",
    val workerAvatar: String = "",
    val orderAddress: OrderAddress = OrderAddress(
        pickupName = null, pickupPhone = null, pickupAddress = "", pickupAddressDetail = null,
        pickupLongitude = 0.0, pickupLatitude = 0.0, deliveryName = null, deliveryPhone = null,
        deliveryAddress = null, deliveryAddressDetail = null, deliveryLongitude = null,
        deliveryLatitude = null
    ),
    val regionName: String? = null
) {
    /** A worker has the order and has not finished it. */
    val isOngoing: Boolean
        get() = status in 2..4

    // Maps the status codes listed in the class comment to labels; any other value shows the
    // unknown label instead of failing.
    val statusStrResId: Int
        get() = when (status) {
            0 -> R.string.order_status_unpaid
            1 -> R.string.order_status_waiting
            2 -> R.string.order_status_accepted
            3 -> R.string.order_status_delivering
            4 -> R.string.order_status_serving
            5 -> R.string.order_status_finished
            6 -> R.string.order_status_cancelled
            else -> R.string.unknown
        }

    // Matched against the Business constants. businessType defaults to 1 when the response leaves
    // it out, and a code matching none of the four shows unknown.
    val businessTypeResId: Int
        get() = when (businessType) {
            Business.BUY -> R.string.buy_food_business
            Business.SEND -> R.string.send_goods_business
            Business.PICK -> R.string.pick_goods_business
            Business.DO -> R.string.do_other_business
            else -> R.string.unknown
        }

    /** Label of the first address line: where to buy, pick up, or do the errand. */
    val indicator1StrResId: Int
        get() = when (businessType) {
            // Only BUY and DO have labels of their own; SEND, PICK and any unknown type fall
            // through to the pickup label.
            Business.BUY -> R.string.order_indicator_buy
            Business.DO -> R.string.order_indicator_do
            else -> R.string.order_indicator_pickup
        }

    // The colours are fixed: the first line always uses the primary colour, the second the dark
    // variant, whatever the business type.
    val indicator1BgResId: Int
        get() = R.color.color_primary

    /** Label of the second address line: where to deliver. */
    val indicator2StrResId: Int
        get() = R.string.order_indicator_delivery

    val indicator2BgResId: Int
        get() = R.color.color_primary_dark

    /** Pickup side; a purchase without a shop address is bought nearby. */
    val address1: String
        get() = with(orderAddress) {
            // A BUY order whose pickup lies exactly at 0.0, 0.0, as in the default address, shows
            // the goods description instead. Otherwise a null detail leaves a trailing space:
            // "Main St" becomes "Main St ".
            if (businessType == Business.BUY && pickupLongitude == 0.0 && pickupLatitude == 0.0) goodsDescription
            else pickupAddress + " " + (pickupAddressDetail ?: "")
        }

    /** Delivery side; empty for an errand (business type 4). */
    val address2: String
        get() = if (businessType == Business.DO) "" else orderAddress.fullDeliveryAddress
}
