/*
 * Describes one sensor as Gson maps it. Each @field:SerializedName ties a JSON key to the backing
 * field, so Kotlin names such as ipStatic can differ from the keys. Each of the two output slots
 * carries a number, a peripheral name and a boolean state. The sensor also holds lists of
 * DevicesMechanicsItem and DevicesVehiclesUserInfo records. oldVersion and newVersion have no key
 * and are marked @Expose with both directions off, so a Gson set to honour Expose skips them.
 */
package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalvovel.sensor.api.device.model.DevicesMechanicsItem
import com.zalvovel.sensor.api.device.model.DevicesVehiclesUserInfo

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; a
 * reply without "device_id" then leaves deviceId at 0.
 */
data class SensorInfo(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("software_version") val software_version: String? = null,
    @field:SerializedName("output_number_1") val output_number_1: String? = null,
    @field:SerializedName("output_1_peripheral_name") val output_1_peripheral_name: String? = null,
    @field:SerializedName("output_1_peripheral_state") val output_1_peripheral_state: Boolean? = null,
    @field:SerializedName("output_number_2") val output_number_2: String? = null,
    @field:SerializedName("output_2_peripheral_name") val output_2_peripheral_name: String? = null,
    @field:SerializedName("output_2_peripheral_state") val output_2_peripheral_state: Boolean? = null,

    @field:SerializedName("ip_static") val ipStatic: String? = null,
    @field:SerializedName("updated_at") val updatedAt: String? = null,
    @field:SerializedName("mac_address") val macAddress: String? = null,
    @field:SerializedName("created_at") val createdAt: String? = null,
    @field:SerializedName("device_id") val deviceId: Int = 0,
    @field:SerializedName("devices_mechanics") val devicesMechanics: List<DevicesMechanicsItem>? = null,
    @field:SerializedName("devices_users") val devicesVehiclesUsers: List<DevicesVehiclesUserInfo>? = null,
    @field:SerializedName("ip_dhcp") val ipDhcp: String? = null,
    @Expose(deserialize = false, serialize = false)
     val oldVersion: String? = null,
    @Expose(deserialize = false, serialize = false)
     val newVersion: String? = null,
)
