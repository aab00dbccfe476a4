/*
 * States for an update: only a loading flag and outcome messages, with no data payload.
 */
package com.zalvovel.sensor.ui.sensor.viewmodel

sealed class SensorViewUpdateState {
    data class Loading(val isLoading: Boolean) : SensorViewUpdateState()
    data class SuccessMessage(val message: String) : SensorViewUpdateState()
    data class ErrorMessage(val errorMessage: String) : SensorViewUpdateState()
}
