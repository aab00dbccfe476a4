/*
 * Gson model of an error body, with a message, an error flag and nested per-field errors.
 */
package com.zalvovel.sensor.base.network.model

import com.google.gson.annotations.SerializedName

data class SensorErrorResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("errors")
    val errors: Errors? = null
)
