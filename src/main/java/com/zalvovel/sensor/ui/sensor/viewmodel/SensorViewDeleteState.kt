/*
 * States for a delete request: a loading flag, or a success or error message, with no data
 * payload.
 */
package com.zalvovel.sensor.ui.sensor.viewmodel

sealed class SensorViewDeleteState {
    data class Loading(val isLoading: Boolean): SensorViewDeleteState()

    data class SuccessMessage(val message: String): SensorViewDeleteState()

    data class ErrorMessage(val errorMessage: String): SensorViewDeleteState()
}
