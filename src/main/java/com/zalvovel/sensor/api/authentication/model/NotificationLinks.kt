/*
 * Pagination links for notification lists, each stored as a nullable string.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

data class NotificationLinks(
    @SerializedName("first")
    val first: String? = null,
    @SerializedName("last")
    val last: String? = "",
    @SerializedName("prev")
    val prev: String? = "",
    @SerializedName("next")
    val next: String? = "",
)
