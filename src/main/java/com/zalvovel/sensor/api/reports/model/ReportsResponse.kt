/*
 * Top-level reports reply parsed from the "data", "meta" and "links" keys; a missing "data" key
 * leaves an empty ReportsData, not null.
 */
package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

data class ReportsResponse(

    @SerializedName("data")
    val listOfReportsData: ReportsData = ReportsData(),

    @SerializedName("meta")
    val meta: Meta? = null,

    @SerializedName("links")
    val links: Links? = null
)
