/*
 * Postal address serialized by Gson, with post_code as the only snake_case key.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Each field has a constructor default, so callers may omit any of them.
 */
data class ContactAddress(
    @SerializedName("country")
    val country: String ="Polska",
    @SerializedName("city")
    val city: String ="Default",
    @SerializedName("street")
    val street: String ="Default",
    @SerializedName("post_code")
    val postCode: String ="88-888"
)
