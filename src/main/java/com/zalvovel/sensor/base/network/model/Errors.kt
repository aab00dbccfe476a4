/*
 * Gson model for an errors object holding the messages under field_name.
 */
package com.zalvovel.sensor.base.network.model

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("field_name")
    val fieldName: List<String>? = null
)
