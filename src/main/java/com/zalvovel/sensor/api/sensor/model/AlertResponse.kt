package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET admin/sensor/alarms/{device}. A missing "data" key gives null, not an empty list.
 */
data class AlertResponse(
    @field:SerializedName("data") val listOfAlertInfo: List<AlertInfo>? = null,
    @field:SerializedName("meta") val meta: Meta? = null,
    @field:SerializedName("links") val links: Links? = null
)
