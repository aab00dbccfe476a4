/*
 * One page of devices plus paging data; each part stays null when absent.
 */
package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.SerializedName

data class DeviceListResponse(
    @SerializedName("data")
    val deviceInfo: List<DeviceInfo>? = null,

    @SerializedName("meta")
    val meta: Meta? = null,

    @SerializedName("links")
    val links: Links? = null
)
