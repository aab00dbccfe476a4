/*
 * Holds old and new version strings that Gson maps from the old_version and new_version JSON keys.
 */
package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("old_version")
    val oldVersion: String? = null,
    @SerializedName("new_version")
    val newVersion: String? = null
)
