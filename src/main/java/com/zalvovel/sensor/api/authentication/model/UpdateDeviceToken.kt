/*
 * Gson body that sends one nullable token under the JSON key registration_token.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

data class UpdateDeviceToken (

    @SerializedName("registration_token")
    var registration_token: String? = null
)
