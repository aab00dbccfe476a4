/*
 * Payload that NotificationData holds under its data key, all fields nullable.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

data class NotificationDataClass(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("type")
    val type: String? = null
)
