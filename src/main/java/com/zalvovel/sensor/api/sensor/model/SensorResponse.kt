/*
 * Holds a sensor list reply: the "data" array becomes listOfSensorInfo, beside the meta and links
 * objects.
 */
package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.SerializedName

data class SensorResponse(
    @field:SerializedName("data") val listOfSensorInfo: List<SensorInfo>? = null,
    @field:SerializedName("meta") val meta: Meta? = null,
    @field:SerializedName("links") val links: Links? = null
)
