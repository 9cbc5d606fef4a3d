/*
 * Holds one vehicle entry parsed by Moshi from JSON id, name and weight fields.
 */
package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

data class MoneyVehicle(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String,
        @Json(name = "weight") val weight: Int
)
