/*
 * Sealed set of states for saving peripherals: a loading flag, a success message or an error
 * message.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

sealed class PeriPheralsSaveViewState {

    data class Loading(val isLoading: Boolean) : PeriPheralsSaveViewState()
    data class SuccessMessage(val message: String) : PeriPheralsSaveViewState()
    data class ErrorMessage(val errorMessage: String) : PeriPheralsSaveViewState()
}
