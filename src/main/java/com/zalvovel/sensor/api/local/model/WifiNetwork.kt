/*
 * A scanned network's name and signal strength, both kept as raw strings.
 */
package com.zalvovel.sensor.api.local.model

data class WifiNetwork(
    val wifiNetworkName: String,
    val signalStrength: String
)
