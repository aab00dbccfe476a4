package com.zalvovel.sensor.api.notification.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.sensor.api.authentication.model.NotificationLinks

/**
 * One page of notifications; the list stays null when "data" is missing.
 */
data class NotificationListResponse(
    @SerializedName("data")
    val listOfNotificationInfo: List<NotificationInfo>? = null,
    @SerializedName("links")
    val links: NotificationLinks? = null
)
