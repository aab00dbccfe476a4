/*
 * Closed set of report screen states, each carrying only its own payload.
 */
package com.zalvovel.sensor.ui.sensor.viewmodel

import com.zalvovel.sensor.api.reports.model.ReportsResponse

sealed class ReportsViewState {

    data class Loading(val isLoading: Boolean): ReportsViewState()
    
    /**
     * Wraps the whole response object rather than a list.
     */
    data class ReportsData(val reportsResponse: ReportsResponse): ReportsViewState()

    data class SuccessMessage(val message: String): ReportsViewState()

    data class ErrorMessage(val errorMessage: String): ReportsViewState()
}
