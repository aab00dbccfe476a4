/*
 * Sealed states for a peripherals screen: a loading flag, success or error text, or one of two
 * result lists.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo
import com.zalvovel.sensor.api.peripherals.model.PeripheralsListInfo

sealed class PeriPheralsViewState {

    data class Loading(val isLoading: Boolean) : PeriPheralsViewState()
    data class SuccessMessage(val message: String) : PeriPheralsViewState()
    data class ErrorMessage(val errorMessage: String) : PeriPheralsViewState()
    /**
     * Carries the result as PeripheralsInfo items.
     */
    data class PeripheralsInfoList(val peripheralsInfoResponse: List<PeripheralsInfo>) : PeriPheralsViewState()
    /**
     * A separate case whose list holds PeripheralsListInfo items instead.
     */
    data class PeripheralsInfoListNew(val peripheralsInfoResponseNew: List<PeripheralsListInfo>) : PeriPheralsViewState()
}
