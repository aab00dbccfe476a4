/*
 * Closed set of PeriPheralsDelete screen states: success text, error text, or a loading on/off
 * flag.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

sealed class PeriPheralsDeleteViewState {

    data class SuccessMessage(val message: String) : PeriPheralsDeleteViewState()
    data class ErrorMessage(val errorMessage: String) : PeriPheralsDeleteViewState()
    data class Loading(val isLoading: Boolean) : PeriPheralsDeleteViewState()

}
