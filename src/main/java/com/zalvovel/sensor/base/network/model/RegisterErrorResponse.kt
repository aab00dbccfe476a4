/*
 * Gson model of a registration error body: a message plus optional per-field errors.
 */
package com.zalvovel.sensor.base.network.model

import com.google.gson.annotations.SerializedName

data class RegisterErrorResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("errors")
    val errors: RegisterErrors? = null
)
