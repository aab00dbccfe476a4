/*
 * Closed set of states for comfort-range reports: a loading flag, a success or error message, or
 * one of two data payloads.
 */
package com.zalvovel.sensor.ui.reports.view.viewmodel

import com.zalvovel.sensor.api.reports.model.ConfortRangeResponse
import com.zalvovel.sensor.api.reports.model.ReportsInfo

sealed class  ReportsComfortRangeInfoState {
    data class LoadingSate(val isLoading: Boolean) : ReportsComfortRangeInfoState()
    data class SuccessMessage(val successMessage: String) : ReportsComfortRangeInfoState()
    data class ErrorMessage(val errorMessage: String) : ReportsComfortRangeInfoState()
    data class ReportComfortRangeResponse(val reportResponseInfo: ConfortRangeResponse) :  ReportsComfortRangeInfoState()
    /**
     * Unlike the comfort-range payload, this state carries a list, which may be empty.
     */
    data class MeasurementsDataResponse(val measurementResponseInfo: List<ReportsInfo>) :  ReportsComfortRangeInfoState()
}
