/*
 * Unread notification count parsed from the JSON "data" key, defaulting to 0.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class NotificationUnreadCount(

    @SerializedName("data")
    val notificationCount: Int = 0
)
