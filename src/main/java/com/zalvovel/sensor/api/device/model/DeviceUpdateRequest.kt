package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT admin/amds/devices/{device}. Null fields are left out by Gson.
 */
data class DeviceUpdateRequest(
    @SerializedName("name")
    val name: String? = null
)
