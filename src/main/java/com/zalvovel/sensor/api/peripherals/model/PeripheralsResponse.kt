/*
 * Peripheral response holding the "data" list plus "meta" and "links" objects, each defaulting to
 * null.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class PeripheralsResponse(
    @SerializedName("data")
    val listOfPeripheralsInfo: List<PeripheralsInfo>? = null,
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("links")
    val links: Links? = null
)
