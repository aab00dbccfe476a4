/*
 * Closed set of states for reports screen updates: error or success text, a loading flag, a
 * fetched report, or a list of sensor settings.
 */
package com.zalvovel.sensor.ui.reports.view.viewmodel

import com.zalvovel.sensor.api.reports.model.ReportsResponse
import com.zalvovel.sensor.api.sensor.model.SettingInfo

/**
 * Being sealed, a `when` over these states can be exhaustive without an else branch.
 */
sealed class ReportsInfoState {
    data class ErrorMessage(val errorMessage: String) : ReportsInfoState()
    data class SuccessMessage(val successMessage: String) : ReportsInfoState()
    /**
     * One class carries both loading start and end through isLoading.
     */
    data class LoadingSate(
        val isLoading: Boolean
    ) : ReportsInfoState()

    data class ReportResponse(
        val reportResponseInfo: ReportsResponse
    ) : ReportsInfoState()

    data class SensorParamInfoList(
        val sensorParamInfoResponse: List<SettingInfo>
    ): ReportsInfoState()
}
