/*
 * Login request body serialized by Gson with email, password and client keys.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("client")
    val client: String = CLIENT,
)
