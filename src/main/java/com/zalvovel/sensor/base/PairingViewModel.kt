/*
 * Drives BLE pairing through RxBleManager. Starting a scan also starts a poll that reads the
 * manager's found devices every five seconds and republishes them, along with a loading flag.
 * Connection, write and state calls pass straight through to the manager. onCleared stops the poll
 * and releases all connections.
 */
package com.zalvovel.sensor.base

import com.polidea.rxandroidble2.RxBleDevice
import com.zalvovel.sensor.api.rxble.NotificationState
import com.zalvovel.sensor.api.rxble.RxBleManager
import com.zalvovel.sensor.base.rxjava.subscribeOnIoAndObserveOnIo

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class PairingViewModel(private val rxBleManager: RxBleManager) : BaseViewModel() {

    private val scanDevicesSubject: BehaviorSubject<List<RxBleDevice>> = BehaviorSubject.create()
    /**
     * BehaviorSubject replays the last list to each new subscriber. hide stops callers from
     * casting back to the subject to push values.
     */
    val scanDevices: Observable<List<RxBleDevice>> = scanDevicesSubject.hide()
    private val loadingDevicesSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val loadingDevices: Observable<Boolean> = loadingDevicesSubject.hide()

    /**
     * Kept outside the base container so that a rescan or onCleared can dispose just this poll.
     */
    private var scanObservableDisposable: Disposable? = null
    private var rxBleDevice: RxBleDevice? = null

    fun startScanBleDevices() {
        loadingDevicesSubject.onNext(true)

        rxBleManager.startScanBleDevices()

        // Disposing the previous poll keeps repeated calls from running parallel polls.
        scanObservableDisposable?.let { if (!it.isDisposed) it.dispose() }
        scanObservableDisposable = Observable
                .interval(5, TimeUnit.SECONDS)
                .flatMapSingle {
                    rxBleManager.getScanBluetoothDevices()
                }
                .subscribeOnIoAndObserveOnIo(
                        onNext = {
                            loadingDevicesSubject.onNext(false)
                            scanDevicesSubject.onNext(it)
                        },
                        onError = {
                            loadingDevicesSubject.onNext(false)
                            Timber.e(it)
                        }
                )
    }

    fun establishConnection(rxBleDevice: RxBleDevice) {
        this.rxBleDevice = rxBleDevice
        rxBleManager.onConnectToggleClick(rxBleDevice)
    }

    private fun releaseConnection() {
        scanObservableDisposable?.let { if (!it.isDisposed) it.dispose() }
        rxBleManager.releaseAllConnection()
    }

    fun writeValue(value: String) {
        rxBleManager.writeCharacteristic(value)
    }

    fun connectedListener(): Observable<Boolean> = rxBleManager.deviceConnectedSubjectObservable

    fun bluetoothState(): Observable<NotificationState> = rxBleManager.notificationStateMessage

    override fun onCleared() {
        releaseConnection()
        super.onCleared()
    }
}
