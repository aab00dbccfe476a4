/*
 * Gson model of a VIN error body, with a message and nested VIN messages.
 */
package com.zalvovel.sensor.base.network.model

import com.google.gson.annotations.SerializedName

data class SmartCarVinError(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("errors")
    val errors: VinError? = null
)
