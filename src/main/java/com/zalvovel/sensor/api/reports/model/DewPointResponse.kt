/*
 * Gson envelope whose data object holds one dew-point reading, or null.
 */
package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

data class DewPointResponse(
    @SerializedName("data")
    val dewPointData: DewPointInfo? = null
)
