/*
 * Gson fills these fields from a JSON body's "data", "meta" and "links" keys; any absent key stays
 * null.
 */
package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.SerializedName

data class WifiDeviceListResponse (
    @SerializedName("data")
    val wifiDeviceInfo: List<WifiDeviceInfo>? = null,

    @SerializedName("meta")
    val meta: Meta? = null,

    @SerializedName("links")
    val links: Links? = null
)
