/*
 * A closed set of states for one sensor's details, so a when over it needs no else branch.
 */
package com.zalvovel.sensor.ui.sensor.viewmodel

import com.zalvovel.sensor.api.sensor.model.SensorDetailsResponse

sealed class SensorViewDetailsState {
    /**
     * The Boolean lets this one state mark both the start and the end of loading.
     */
    data class Loading(val isLoading: Boolean) : SensorViewDetailsState()
    data class SensorDetails(val deviceDetailsResponse: SensorDetailsResponse) : SensorViewDetailsState()
    data class SuccessMessage(val message: String) : SensorViewDetailsState()
    data class ErrorMessage(val errorMessage: String) : SensorViewDetailsState()
}
