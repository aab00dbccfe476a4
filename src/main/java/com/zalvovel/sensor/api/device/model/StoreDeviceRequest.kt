/*
 * Request body with MAC address, name, device name and type, mapped by Gson to snake_case JSON
 * keys.
 */
package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.SerializedName

data class StoreDeviceRequest(
    @SerializedName("mac_address")
    val macAddress: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("device_name")
    val deviceName: String? = null,
    @SerializedName("type")
    val type: String? = null
)
