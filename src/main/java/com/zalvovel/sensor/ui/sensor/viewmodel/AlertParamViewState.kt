/*
 * Closed set of states a screen receives for alert parameters, so a when over it can cover every
 * case without an else branch.
 */
package com.zalvovel.sensor.ui.sensor.viewmodel

import com.zalvovel.sensor.api.sensor.model.AlertInfo

sealed class AlertParamViewState {
    /**
     * A single class carries both the start and the end of loading through its flag.
     */
    data class Loading(val isLoading: Boolean): AlertParamViewState()

    data class AlertParamInfoList(val alertInfoResponse: List<AlertInfo>): AlertParamViewState()

    data class SuccessMessage(val message: String): AlertParamViewState()

    data class ErrorMessage(val errorMessage: String): AlertParamViewState()
}
