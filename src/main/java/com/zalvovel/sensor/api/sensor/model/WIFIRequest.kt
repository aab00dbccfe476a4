/*
 * Maps device and network details plus a user ID to JSON keys through Gson; every field is
 * nullable and defaults to null.
 */
package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.SerializedName

data class WIFIRequest(
    @SerializedName("code")
    var code : String? = null,
    @SerializedName("device_name")
    var device_name : String? = null,
    @SerializedName("ip_dhcp")
    var ip_dhcp : String? = null,
    @SerializedName("mac_address")
    var mac_address : String? = null,
    @SerializedName("type")
    var type : String? = null,
    @SerializedName("user_id")
    var user_id : Int? = null,
)
