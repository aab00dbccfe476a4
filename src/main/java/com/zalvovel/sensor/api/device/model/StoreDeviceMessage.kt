/*
 * Holds the message text Gson reads from a JSON response.
 */
package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.SerializedName

data class StoreDeviceMessage(
    @SerializedName("message")
    val message: String? = null
)
