/*
 * Paging figures for a sensor list response, mapped from snake_case JSON keys; every field
 * defaults to null, so a missing key leaves it null rather than zero.
 */
package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("per_page")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("last_page")
    val lastPage: Int? = null,
    @SerializedName("from")
    val from: Int? = null,
    @SerializedName("to")
    val to: Int? = null,
    @SerializedName("current_page")
    val currentPage: Int? = null
)
