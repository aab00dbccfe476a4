/*
 * Wraps the list of SettingInfo items Gson reads from the "data" key.
 */
package com.zalvovel.sensor.api.sensor.model

import com.google.gson.annotations.SerializedName

data class ParamInfoResponse(
    @SerializedName("data")
    val paramListData: List<SettingInfo>? = null
)
