package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as q

/**
 * One selectable option for an order, with its id, display name and weight as sent by the server.
 */
data class MoneyVehicle(
        @q(name = "id") val id: Int,
        @q(name = "name") val name: String,
        @q(name = "weight") val weight: Int
)
