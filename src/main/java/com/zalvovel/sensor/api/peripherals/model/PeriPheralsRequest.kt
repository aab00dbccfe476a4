package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

/**
 * Body of POST admin/sensor/peripherals and PUT admin/sensor/peripherals/{peripheral}. Callers
 * pass all six values positionally: name, description, parameter id, min, max, on-state. Gson
 * leaves null values out of the JSON.
 */
data class PeriPheralsRequest(
    @SerializedName("device_name")
    val device_name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("param_id")
    val param_id: Int? = null,
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("max")
    val max: Int? = null,
    @SerializedName("is_on")
    val is_on: Boolean = false
)
