package com.zalvovel.sensor.api.device.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One device of a DeviceListResponse. deviceId is what the software-version lookup uses;
 * oldVersion and newVersion are filled locally from that lookup, never from JSON.
 */
data class DeviceInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("mac_address")
    val macAddress: String? = null,
    @SerializedName("device_id")
    val deviceId: Int = 0,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @Expose(deserialize = false, serialize = false)
    val oldVersion: String? = null,
    @Expose(deserialize = false, serialize = false)
    val newVersion: String? = null
)
