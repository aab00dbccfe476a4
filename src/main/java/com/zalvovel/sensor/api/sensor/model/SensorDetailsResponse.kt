/*
 * Holds a sensor's details, named by snake_case JSON keys for Gson. Scalar fields default to null,
 * while outputs and settings default to empty lists. Only settings is a var, so it can be
 * reassigned after construction.
 */
package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.SerializedName

data class SensorDetailsResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("ip_dhcp")
    val ip_dhcp: String? = null,
    @SerializedName("mac_address")
    val mac_address: String? = null,
    @SerializedName("software_version")
    val software_version: String? = null,
    @SerializedName("outputs")
    val outputs: List<OutputsDetail> = listOf(),
    @SerializedName("settings")
    var settings: List<SettingInfo> = listOf()
)
