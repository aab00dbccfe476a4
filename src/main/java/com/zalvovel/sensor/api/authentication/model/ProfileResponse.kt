package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * GET admin/profile wraps the user in "data". There is no no-arg constructor, so Gson fills the
 * field directly and a missing key leaves it null at runtime despite the non-null type.
 */
data class ProfileResponse(
    @SerializedName("data")
    val data: SensorUser
)
