/*
 * Holds the "message" string from a JSON reply, defaulting to null.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class StoreDeviceMessage(
    @SerializedName("message")
    val message: String? = null
)
