/*
 * Describes a Bluetooth device's connection outcomes (progress, success, error and disconnection),
 * each variant carrying a message or the RxBleDevice involved.
 */
package com.zalvovel.sensor.api.rxble

import com.polidea.rxandroidble2.RxBleDevice

sealed class BluetoothDeviceState {
    data class ConnectionProgress(val isConnecting: Boolean, val rxBleDevice: RxBleDevice) :
        BluetoothDeviceState()

    data class ConnectionSuccess(val successMessage: String) : BluetoothDeviceState()
    data class ConnectionError(val errorMessage: String, val rxBleDevice: RxBleDevice) :
        BluetoothDeviceState()

    data class DeviceDisconnected(val message: String) : BluetoothDeviceState()
}
