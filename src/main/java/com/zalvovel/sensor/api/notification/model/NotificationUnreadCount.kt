/*
 * Holds the unread notification count read from the JSON "data" key.
 */
package com.zalvovel.sensor.api.notification.model

import com.google.gson.annotations.SerializedName

data class NotificationUnreadCount(

    @SerializedName("data")
    val notificationCount: Int = 0
)
