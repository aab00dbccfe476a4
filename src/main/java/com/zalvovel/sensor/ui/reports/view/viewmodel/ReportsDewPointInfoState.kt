/*
 * Closed set of states for dew-point reports; because the class is sealed, a when over it can
 * cover every subclass without an else branch.
 */
package com.zalvovel.sensor.ui.reports.view.viewmodel

import com.zalvovel.sensor.api.reports.model.DewPointResponse

sealed class  ReportsDewPointInfoState {
    data class LoadingSate(val isLoading: Boolean) : ReportsDewPointInfoState()
    data class SuccessMessage(val successMessage: String) : ReportsDewPointInfoState()
    data class ErrorMessage(val errorMessage: String) : ReportsDewPointInfoState()
    data class ReportDewPointResponse(val reportResponseInfo: DewPointResponse) :  ReportsDewPointInfoState()
 }
