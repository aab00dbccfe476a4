package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

/**
 * Pagination URLs of a list response; each is null when the server omits it.
 */
data class Links(
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("last")
    val last: String? = null,
    @SerializedName("prev")
    val prev: String? = null,
    @SerializedName("first")
    val first: String? = null
)
