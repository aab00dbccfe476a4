package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET admin/sensor/periods; data stays null when the key is missing.
 */
data class PeriodResponse(
    @SerializedName("data")
    val data: List<PediodInfo>? = null
)
