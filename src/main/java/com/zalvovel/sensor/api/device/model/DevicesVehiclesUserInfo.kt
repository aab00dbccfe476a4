package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.SerializedName

/**
 * A user attached to a device. No field is read by the app.
 */
data class DevicesVehiclesUserInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("pivot")
    val pivot: Pivot? = null
)
