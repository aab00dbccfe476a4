/*
 * Gson model holding the error messages listed under the vin key.
 */
package com.zalvovel.sensor.base.network.model

import com.google.gson.annotations.SerializedName

data class VinError(
    @SerializedName("vin")
    val vin: List<String>? = null
)
