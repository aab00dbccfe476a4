/*
 * Invoice address with the same fields and JSON keys as ContactAddress.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Each field has a constructor default, so callers may omit any of them.
 */
data class InvoiceAddress(
    @SerializedName("country")
    val country: String ="Polska",
    @SerializedName("city")
    val city: String ="Default",
    @SerializedName("street")
    val street: String ="Default",
    @SerializedName("post_code")
    val postCode: String ="88-888"
)
