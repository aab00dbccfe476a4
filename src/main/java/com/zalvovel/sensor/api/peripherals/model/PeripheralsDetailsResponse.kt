package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET admin/sensor/peripherals/{peripheral}. The no-arg constructor gives an empty
 * response that screens hold until the real one arrives.
 */
data class PeripheralsDetailsResponse(
    @SerializedName("data")
    val sensorDetails: PeripheralDetailsInfo? = null
)
