package com.zalvovel.sensor.api.notification.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.sensor.api.authentication.model.NotificationDataClass

/**
 * One notification of GET admin/notifications. A null readAt means unread. id is kept as text
 * (a numeric JSON id is read as its digits), since it is only sent back in the read path.
 */
data class NotificationInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("read_at")
    val readAt: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("data")
    val notificationDetail: NotificationDataClass? = null
)
