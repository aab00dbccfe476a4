package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * One role of a SensorUser. No field is read by the app.
 */
data class RolesItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
)
