/*
 * Gson model for one comfort-range reading: temperature and humidity values with their units, all
 * as strings, plus a comfort flag, a message and a creation time string.
 */
package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

data class ConfortRangeInfo(
    @SerializedName("temperaure_value")
    val temperaure_value: String? = null,
    @SerializedName("temperaure_unit")
    val temperaure_unit: String? = null,
    @SerializedName("humidity_value")
    val humidity_value: String? = null,
    @SerializedName("humidity_unit")
    val humidity_unit: String? = null,
    @SerializedName("comfort_value")
    val comfort_value: Boolean? = null,
    @SerializedName("comfort_range_message")
    val comfort_range_message: String? = null,
    @SerializedName("created_at")
    val created_at: String? = null
)
