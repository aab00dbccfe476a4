/*
 * Carries a sensor name plus SendOutputRequest and SendSettingRequest lists; the fields are var,
 * and settings starts as a non-null empty list.
 */
package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.SerializedName

data class SensorUpdateRequest(
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("outputs") var outputs: List<SendOutputRequest>? = emptyList(),
    @field:SerializedName("settings") var settings: List<SendSettingRequest> = emptyList()
)
