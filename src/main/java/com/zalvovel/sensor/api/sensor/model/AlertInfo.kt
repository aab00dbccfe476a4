package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.SerializedName

/**
 * One alarm raised by a sensor. All three fields are shown as text.
 */
data class AlertInfo(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("content") val content: String? = null,
    @field:SerializedName("measure_time") val measure_time: String? = null
)
