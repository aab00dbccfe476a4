/*
 * JSON body for the transmitter's /save call; Gson writes it under the network, password,
 * custom_name and user keys.
 */
package com.zalvovel.sensor.api.local.model

import com.google.gson.annotations.SerializedName

data class SaveDeviceRequest (
    @SerializedName("network")
    val networkName: String,

    @SerializedName("password")
    val wifiPassword: String,

    @SerializedName("custom_name")
    val deviceCustomName: String,

    @SerializedName("user")
    val userId: Int
)
