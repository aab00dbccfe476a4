/*
 * Lighter peripheral entry with only the JSON id and device_name, plus selection state fields.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class PeripheralsListInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("device_name")
    val device_name: String? = null,
    var optionSelected: Boolean = false,
    var selectedPosition: Int = 0
)
