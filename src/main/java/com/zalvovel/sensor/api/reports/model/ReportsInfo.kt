/*
 * Pairs a reading's value with its created_at time, both kept as raw nullable strings.
 */
package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

data class ReportsInfo(

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("created_at")
    val created_at: String? = null
)
