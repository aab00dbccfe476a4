/*
 * Drives BLE scanning, connecting, saving the connected device and releasing, by delegating to
 * RxBleManager and DeviceRepository. startScanBleDevices starts a scan and polls its results every
 * 20 seconds into scanDevicesSubject, which subscribers read through scanDevices.
 * establishConnection must run before saveDeviceCode, because it stores the device whose name and
 * MAC are saved. releaseConnection stops the poll and hands teardown to the manager.
 */
package com.zalvovel.sensor.api.rxble

import com.polidea.rxandroidble2.RxBleDevice
import com.zalvovel.sensor.api.device.DeviceRepository
import com.zalvovel.sensor.api.device.model.StoreDeviceMessage
import com.zalvovel.sensor.api.device.model.StoreDeviceRequest
import com.zalvovel.sensor.base.rxjava.subscribeOnIoAndObserveOnIo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class HomeRepository(
    private val rxBleManager: RxBleManager,
    private val deviceRepository: DeviceRepository
) {
    private var deviceCode: String = ""
    private val scanDevicesSubject: PublishSubject<List<RxBleDevice>> = PublishSubject.create()
    private var scanObservableDisposable: Disposable? = null

    /**
     * Set only by establishConnection; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rxBleDevice: RxBleDevice

    /**
     * hide() exposes the stream read-only; as a PublishSubject it delivers only lists emitted
     * after subscribing.
     */
    val scanDevices: Observable<List<RxBleDevice>> = scanDevicesSubject.hide()

    fun saveDeviceCode(
        deviceCodeString: String,
        connectedDeviceType: String?
    ): Single<StoreDeviceMessage> {
        deviceCode = deviceCodeString

        val deviceName = rxBleDevice.name
        Timber.i("Device Name %s", deviceName)
        val deviceMacId = rxBleDevice.macAddress

        return deviceRepository.saveDevice(
            StoreDeviceRequest(
                deviceMacId, deviceName, deviceName, connectedDeviceType
            )
        )
    }

    fun startScanBleDevices() {
        rxBleManager.startScanBleDevices()

        // Dispose any earlier poll so repeated calls leave exactly one interval running.
        scanObservableDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        // Poll the scanned devices every 20 seconds
        scanObservableDisposable = Observable.interval(
            20,
            TimeUnit.SECONDS
        ).flatMapSingle {
            // The first emission arrives 20 seconds after subscribing, not at once; an error from
            // this Single ends the whole stream, so polling stops until the next start.
            rxBleManager.getScanBluetoothDevices()
        }.subscribeOnIoAndObserveOnIo(
            onNext = { devices -> scanDevicesSubject.onNext(devices) },
            onError = {
                Timber.e(it)
            }
        )
    }

    fun establishConnection(rxBleDevice: RxBleDevice) {
        this.rxBleDevice = rxBleDevice
        rxBleManager.onConnectToggleClick(rxBleDevice)
    }

    fun releaseConnection() {
        scanObservableDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        rxBleManager.releaseAllConnection()
    }
}
