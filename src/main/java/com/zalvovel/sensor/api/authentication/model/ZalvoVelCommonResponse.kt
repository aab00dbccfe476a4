/*
 * Gson model for a response holding only an optional message string.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

data class ZalvoVelCommonResponse(
    @SerializedName("message")
    val message: String? = null
)
