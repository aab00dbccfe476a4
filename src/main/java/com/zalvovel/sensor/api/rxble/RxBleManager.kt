package com.zalvovel.sensor.api.rxble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

/**
 * Reads connectionState on each access; CONNECTING or DISCONNECTING count as not connected.
 */
inline val RxBleDevice.isConnected get() = connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

class RxBleManager {
}
