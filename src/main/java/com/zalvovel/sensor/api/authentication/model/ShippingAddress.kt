/*
 * Holds a shipping address that Gson maps to the country, city, street and post_code JSON keys.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Each field has a non-null default, so ShippingAddress() builds a complete placeholder address.
 */
data class ShippingAddress(@SerializedName("country") val country: String = "Polska",
                           @SerializedName("city") val city: String = "Default",
                           @SerializedName("street") val street: String = "Default",
                           @SerializedName("post_code") val postCode: String = "88-888")
