package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

/**
 * One selectable period: key is the label shown, value its numeric id as text (sent back as
 * MeasurementRequest.period after toInt()).
 */
data class PediodInfo(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
)
