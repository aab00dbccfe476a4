/*
 * Wraps the JSON "data" array of peripherals, defaulting to an empty list.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class PeripheralsListResponse(
    @SerializedName("data")
    val peripheralList: List<PeripheralsInfo> = emptyList()
)
