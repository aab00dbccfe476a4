/*
 * One notification entry whose message, status and type sit in a nested payload.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("read_at")
    val read_at: String? = "",
    @SerializedName("created_at")
    val created_at: String? = "",


    @SerializedName("data")
    val data: NotificationDataClass? = null,
)
