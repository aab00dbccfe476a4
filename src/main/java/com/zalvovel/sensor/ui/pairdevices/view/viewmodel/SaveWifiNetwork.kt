/*
 * Pairs a Wi-Fi network with the password entered for it.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

import com.zalvovel.sensor.api.local.model.WifiNetwork

data class SaveWifiNetwork(val wifiNetwork: WifiNetwork, val wifiPassword:String)
