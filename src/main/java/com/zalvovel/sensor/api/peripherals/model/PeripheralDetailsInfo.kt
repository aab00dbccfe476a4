package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.sensor.api.sensor.model.ParamInfo

/**
 * One peripheral with the parameter it is bound to and its switching configuration. paramInfo
 * and configurationData are null when the peripheral has no parameter yet.
 */
data class PeripheralDetailsInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("device_name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("param")
    val paramInfo: ParamInfo? = null,
    @SerializedName("configuration")
    val configurationData: ConfigurationObject? = null
)
