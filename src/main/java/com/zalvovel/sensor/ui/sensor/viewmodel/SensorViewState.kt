/*
 * Same four kinds of state as the details states, but the data case carries a list of SensorInfo
 * entries.
 */
package com.zalvovel.sensor.ui.sensor.viewmodel

import com.zalvovel.sensor.api.sensor.model.SensorInfo

sealed class SensorViewState {
    data class Loading(val isLoading: Boolean) : SensorViewState()
    data class SensorInfoList(val sensorInfoResponse: List<SensorInfo>) : SensorViewState()
    data class SuccessMessage(val message: String) : SensorViewState()
    data class ErrorMessage(val errorMessage: String) : SensorViewState()
}
