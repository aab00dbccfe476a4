/*
 * Maps one parameter entry from JSON by param_id, key and unit, with integer min, max, default_min
 * and default_max fields; each defaults to null.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class SettingInfo(
    @SerializedName("param_id")
    val param_id: Int? = null,
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("max")
    val max: Int? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("default_min")
    val default_min: Int? = null,
    @SerializedName("default_max")
    val default_max: Int? = null
)
