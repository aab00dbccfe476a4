/*
 * Closed set of states for sensor setting parameters; being sealed, a when over it can cover every
 * case without an else branch.
 */
package com.zalvovel.sensor.ui.sensor.viewmodel

import com.zalvovel.sensor.api.sensor.model.SettingInfo

sealed class SensorParamViewState {
    data class Loading(val isLoading: Boolean): SensorParamViewState()

    data class SensorParamInfoList(val sensorParamInfoResponse: List<SettingInfo>): SensorParamViewState()

    data class SuccessMessage(val message: String): SensorParamViewState()

    data class ErrorMessage(val errorMessage: String): SensorParamViewState()
}
