/*
 * Holds the latest reading for each sensor quantity. Gson maps each JSON key named in
 * @SerializedName to its property. Every property is a nullable ReportsInfo that defaults to null,
 * so a quantity absent from the JSON stays null and callers must check each one.
 */
package com.zalvovel.sensor.api.reports.model

import com.google.gson.annotations.SerializedName

/**
 * All twelve keys are optional, so an empty ReportsData means the reply carried no readings.
 */
data class ReportsData(

    @SerializedName("inner_temperature")
    val inner_temperature: ReportsInfo? = null,

    @SerializedName("outer_temperature")
    val outer_temperature: ReportsInfo? = null,

    @SerializedName("humidity")
    val humidity: ReportsInfo? = null,

    @SerializedName("carbon_dioxide")
    val carbon_dioxide: ReportsInfo? = null,

    @SerializedName("carbon_monoxide")
    val carbon_monoxide: ReportsInfo? = null,

    @SerializedName("flammable_gases_smoke")
    val flammable_gases_smoke: ReportsInfo? = null,

    @SerializedName("alcohol")
    val alcohol: ReportsInfo? = null,

    @SerializedName("pressure")
    val pressure: ReportsInfo? = null,

    @SerializedName("particles_pm_1")
    val particles_pm_1: ReportsInfo? = null,

    @SerializedName("particles_pm_2_5")
    val particles_pm_2_5: ReportsInfo? = null,

    @SerializedName("particles_pm_10")
    val particles_pm_10: ReportsInfo? = null,

    @SerializedName("volatile_organic_compounds")
    val volatile_organic_compounds: ReportsInfo? = null
)
