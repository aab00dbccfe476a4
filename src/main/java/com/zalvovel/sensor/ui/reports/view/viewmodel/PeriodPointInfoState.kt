/*
 * Closed set of states for a period request: a loading flag, a success or error message, or the
 * list of returned period entries.
 */
package com.zalvovel.sensor.ui.reports.view.viewmodel

import com.zalvovel.sensor.api.reports.model.PediodInfo

sealed class PeriodPointInfoState {
    data class LoadingSate(val isLoading: Boolean) : PeriodPointInfoState()
    data class SuccessMessage(val successMessage: String) : PeriodPointInfoState()
    data class ErrorMessage(val errorMessage: String) : PeriodPointInfoState()
    data class PeriodsResponse(val periodInfo: List<PediodInfo>) : PeriodPointInfoState()
}
