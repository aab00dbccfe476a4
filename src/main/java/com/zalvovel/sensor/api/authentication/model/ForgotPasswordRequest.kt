/*
 * Password-reset request body carrying only an email under key email.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email")
    val email: String? = null,
)
