/*
 * Gson model for one dew-point reading: temperature, humidity and dew point values with units, as
 * nullable strings, plus a creation time.
 */
package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

data class DewPointInfo(
    @SerializedName("temperature_value")
    val temperaure_value: String? = null,
    @SerializedName("temperature_unit")
    val temperature_unit: String? = null,
    @SerializedName("humidity_value")
    val humidity_value: String? = null,
    @SerializedName("humidity_unit")
    val humidity_unit: String? = null,
    @SerializedName("dew_point_value")
    val dew_point_value: String? = null,
    @SerializedName("dew_point_unit")
    val dew_point_unit: String? = null,
    @SerializedName("created_at")
    val created_at: String? = null
)
