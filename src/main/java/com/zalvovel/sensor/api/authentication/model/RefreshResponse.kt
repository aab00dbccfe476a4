package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of POST refresh. Only accessToken is used: it becomes the bearer token.
 */
data class RefreshResponse(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Long? = null
)
