/*
 * Sealed states for a peripherals update, so a when over them can cover all three cases without
 * else.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

sealed class PeriPheralsUpdateViewState {

    data class Loading(val isLoading: Boolean) : PeriPheralsUpdateViewState()
    data class SuccessMessage(val message: String) : PeriPheralsUpdateViewState()
    data class ErrorMessage(val errorMessage: String) : PeriPheralsUpdateViewState()
}
