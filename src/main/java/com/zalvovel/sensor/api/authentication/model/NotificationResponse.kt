package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * One page of notifications from GET admin/notifications. Both keys stay null when absent.
 */
data class NotificationResponse(
    @SerializedName("data")
    val data: List<NotificationData>? = null,
    @SerializedName("links")
    val links: NotificationLinks? = null
)
