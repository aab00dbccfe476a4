/*
 * Sealed states for the transmitter view: an error or success text, a loading toggle, a list of
 * Wi-Fi networks, or one saved network.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

import com.zalvovel.sensor.api.local.model.WifiNetwork

sealed class TransmitterViewState {
    data class ErrorMessage(val errorMessage: String) : TransmitterViewState()
    data class SuccessMessage(val successMessage: String) : TransmitterViewState()
    data class LoadingState(val isLoading: Boolean) : TransmitterViewState()
    data class LoadWifiNetwork(val listOfWifiNetwork: List<WifiNetwork>) : TransmitterViewState()
    /**
     * Carries a SaveWifiNetwork, so the password travels together with its network.
     */
    data class SavedWifiNetwork(val saveWifiNetwork: SaveWifiNetwork): TransmitterViewState()
}
