/*
 * Sealed set of states a peripherals details view can receive, so a `when` over them can cover
 * every case.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse

sealed class PeripheralsViewDetailsState {
    data class ErrorMessage(val errorMessage: String) : PeripheralsViewDetailsState()
    data class SuccessMessage(val message: String) : PeripheralsViewDetailsState()

    data class PeripheralsDetails(val peripheralsDetailsResponse: PeripheralsDetailsResponse) :
        PeripheralsViewDetailsState()

    /**
     * A single state covers both loading on and off.
     */
    data class Loading(val isLoading: Boolean) : PeripheralsViewDetailsState()
}
