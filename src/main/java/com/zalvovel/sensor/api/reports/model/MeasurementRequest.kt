package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

/**
 * Body of POST admin/sensor/reports/{device}/periods. Built empty and filled with apply {}.
 */
data class MeasurementRequest(
    @SerializedName("param_id")
    var param_id: Int? = null,
    @SerializedName("period")
    var period: Int? = null
)
