package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

/**
 * The "data" array holds the measured values of one parameter over the chosen period; it stays
 * null when the key is missing.
 */
data class MeassurementsData(
    @SerializedName("data")
    val meassurementList: List<ReportsInfo>? = null
)
