/*
 * Gson envelope whose data object holds one comfort-range reading, or null.
 */
package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

data class ConfortRangeResponse(
    @SerializedName("data")
    val comfortData: ConfortRangeInfo? = null
)
