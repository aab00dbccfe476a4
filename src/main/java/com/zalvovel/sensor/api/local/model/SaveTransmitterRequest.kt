/*
 * Transmitter description with code, names, MAC, type, owner and two IP addresses. Every field is
 * nullable, and Gson names each one in snake_case.
 */
package com.zalvovel.sensor.api.local.model

import com.google.gson.annotations.SerializedName

data class SaveTransmitterRequest(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("device_name")
    val deviceName: String? = "",
    @SerializedName("ip_static")
    val ipStatic: String? = "192.168.4.1",
    @SerializedName("mac_address")
    val macAddress: String? = "",
    @SerializedName("name")
    val name: String? = "Dev",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("user_id")
    val user_id: String? = "",
    @SerializedName("ip_dhcp")
    val ipDhcp : String? = "192.168.4.1"
)
