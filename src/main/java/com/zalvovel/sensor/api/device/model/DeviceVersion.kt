package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET admin/devices/{device}/software; version stays null when the key is missing.
 */
data class DeviceVersion(
    @SerializedName("version")
    val version: Version? = null
)
