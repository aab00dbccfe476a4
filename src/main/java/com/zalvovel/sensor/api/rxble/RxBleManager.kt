/*
 * Wraps an RxAndroidBle client to scan for devices, keep one connection at a time, and exchange
 * text with a device through one notify characteristic and one write characteristic. Scan results
 * collect in a map keyed by MAC address, which is wiped every 35 seconds and refilled with
 * connected bonded devices. onConnectToggleClick tears down any previous connection, connects,
 * requests an MTU, discovers services, and then subscribes to notifications, sorting each message
 * into a NotificationState. The connection observable is replayed to later subscribers, so
 * notification setup and writes reuse it. Scan and connection subscriptions sit in separate
 * containers, so reconnecting does not stop scanning.
 */
package com.zalvovel.sensor.api.rxble

import com.jakewharton.rx.ReplayingShare
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleException
import com.polidea.rxandroidble2.scan.ScanSettings
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.rxjava.onSafeSuccess

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * True only in the CONNECTED state; a device that is connecting or disconnecting counts as not
 * connected.
 */
inline val RxBleDevice.isConnected get() = connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

class RxBleManager {

    /**
     * Taken from the application object, so every manager instance shares one client.
     */
    private val rxBleClient: RxBleClient = SensorApplication.rxBleClient
    /**
     * Null when no connection has been prepared; always read through `connection`.
     */
    private var connectionObservable: Observable<RxBleConnection>? = null
    /**
     * Holds the subscriptions tied to the current connection; releaseRxBleConnection clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the scan and periodic-reset subscriptions; only releaseAllConnection clears it.
     */
    private val deviceCompositeDisposable = CompositeDisposable()

    private val bluetoothStateReadySubject: BehaviorSubject<Unit> = BehaviorSubject.create()
    val bluetoothStateReady: Observable<Unit> = bluetoothStateReadySubject.hide()


    /**
     * Keyed by MAC address, so repeated scan results for one device overwrite its entry instead of
     * adding duplicates.
     */
    private val scanBluetoothDeviceMap = mutableMapOf<String, RxBleDevice>()


    /**
     * Installs the process-wide RxJava error handler as soon as the manager is built; any
     * exception from that step is only logged.
     */
    init {
        try {
            setupError()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private val notificationCharacteristicUuid: UUID by lazy {
        UUID.fromString("30381E03-0CD4-4186-8519-A106DD378F28")
    }

    private val writeCharacteristicUuid: UUID by lazy {
        UUID.fromString("30381E02-0CD4-4186-8519-A106DD378F28")
    }


    /**
     * Reading gives the prepared connection, or an observable that errors at once when none
     * exists, so callers fail through their error callback instead of on null.
     */
    private var connection: Observable<RxBleConnection>
        get() = connectionObservable ?: connectionFallback()
        set(value) {
            connectionObservable = value
        }
    private val errorMessageSubject: PublishSubject<String> = PublishSubject.create()
    val errorMessage: Observable<String> = errorMessageSubject.hide()

    private val deviceConnectedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val deviceConnectedSubjectObservable: Observable<Boolean> = deviceConnectedSubject.hide()

    private val bluetoothDeviceStateSubject: PublishSubject<BluetoothDeviceState> =
        PublishSubject.create()
    val bluetoothDeviceState = bluetoothDeviceStateSubject.hide()

    private val notificationStateMessageSubject: PublishSubject<NotificationState> =
        PublishSubject.create()
    val notificationStateMessage = notificationStateMessageSubject.hide()
    /**
     * Reset to false at the start of every connection attempt.
     */
    var successSPIDStart = false
    var errorSPIDStart = false
    var startFrameCollection = false

    private fun setupError() {
        // The handler is global. Undeliverable errors caused by a BleException are dropped, and
        // any other error reaching it is rethrown wrapped in a RuntimeException.
        RxJavaPlugins.setErrorHandler { err ->
            if (err is UndeliverableException && err.cause is BleException) {
                return@setErrorHandler // ignore undeliverable BleExceptions
            }
            throw RuntimeException("Unexpected Throwable in RxJavaPlugins error handler", err)
        }

    }

    private fun connectionFallback(): Observable<RxBleConnection> {
        return Observable.error(Exception("NotConnectedException"))
    }


    private fun errorMessage() {
        errorMessageSubject.onNext("Please try again")
    }

    private fun loadBondedDevices() {
        // Adds only the bonded devices that are currently connected, keyed by MAC like scan
        // results; bonded devices that are disconnected are skipped.
        val bondedDevices = rxBleClient.bondedDevices
            .toList()
            .filterNotNull()
            .filter { rxBleDevice ->
                rxBleDevice.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
            }
            .map { rxBleDevice ->
                rxBleDevice.macAddress!! to rxBleDevice
            }
            .toMap()
        scanBluetoothDeviceMap.putAll(bondedDevices)
    }


    /**
     * Seeds the map with connected bonded devices, starts a balanced-mode scan that reports every
     * match, and starts the 35-second reset; both subscriptions go into the device container.
     */
    fun startScanBleDevices() {
        loadBondedDevices()
        val scanSettings: ScanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()

        rxBleClient.scanBleDevices(scanSettings)
            .subscribe({
                scanBluetoothDeviceMap[it.bleDevice.macAddress] = it.bleDevice
            }, {
                Timber.e(it)
            })
            .deviceAutoDispose()

        clearScanDevice()
    }

    /**
     * The list is a copy of the map's values taken when the Single is subscribed, not when it is
     * created.
     */
    fun getScanBluetoothDevices(): Single<List<RxBleDevice>> {
        return Single.create { singleEmitter ->
            singleEmitter.onSafeSuccess(scanBluetoothDeviceMap.values.toList())
        }
    }

    /**
     * Every 35 seconds the map is emptied and refilled with connected bonded devices, so a device
     * that stops showing up in scans drops out within one period.
     */
    private fun clearScanDevice() {
        Observable.interval(35, TimeUnit.SECONDS)
            .subscribe({
                scanBluetoothDeviceMap.clear()
                loadBondedDevices()
            }, {
                Timber.e(it)
            })
            .deviceAutoDispose()
    }

    private fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }


    private fun Disposable.deviceAutoDispose() {
        deviceCompositeDisposable.add(this)
    }

    /**
     * Stops scanning and the periodic reset as well as the connection.
     */
    fun releaseAllConnection() {
        deviceCompositeDisposable.clear()
        releaseRxBleConnection()
    }

    /**
     * Fires the disconnect trigger first, so the live connection observable completes and the link
     * closes. It then disposes the connection subscriptions and drops the reference, so
     * `connection` falls back to the error.
     */
    fun releaseRxBleConnection(){
        triggerDisconnect()
        compositeDisposable.clear()
        connectionObservable = null
    }

    private fun prepareConnectionObservable(rxBleDevice: RxBleDevice): Observable<RxBleConnection> {
        // autoConnect is false, so the device is connected directly. takeUntil ends the connection
        // when triggerDisconnect fires. ReplayingShare keeps a single underlying connection for
        // all subscribers and hands the last RxBleConnection to late subscribers such as
        // setupNotification and writeCharacteristic.
        return rxBleDevice.establishConnection(false)
            .takeUntil(disconnectTriggerSubject)
            .doOnError { throwable: Throwable? ->
                onConnectionFailure(throwable, rxBleDevice)
            }
            .compose(ReplayingShare.instance())
    }

    /**
     * Always starts a fresh connection: it releases any current one, while scanning keeps running,
     * and then connects to the given device.
     */
    fun onConnectToggleClick(rxBleDevice: RxBleDevice) {
        successSPIDStart = false
        errorSPIDStart = false
        startFrameCollection = false

        releaseRxBleConnection()

        connectionObservable = prepareConnectionObservable(rxBleDevice)
        // Requests a 250-byte MTU; if that fails, the error is logged and the same connection is
        // passed on.
        connection.flatMapSingle { rxBleConnection ->
                    rxBleConnection.requestMtu(250)
                        .ignoreElement()
                        .doOnError { Timber.e(it) }
                        // a failed MTU request does not stop the connection
                        .onErrorComplete()
                        .andThen(
                            Single.just(
                                rxBleConnection
                            )
                        )
                }
            .flatMapSingle { it.discoverServices() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Timber.i(it.toString())
                }
                .subscribe({
                    // Runs on the main thread and publishes ConnectionSuccess, then
                    // ConnectionProgress(false), and only then sets up notifications on the
                    // connection that is already up.
                    Timber.i("discoverServices $it")
                    bluetoothDeviceStateSubject.onNext(BluetoothDeviceState.ConnectionSuccess("Connected to ${rxBleDevice.name}"))
                    bluetoothDeviceStateSubject.onNext(BluetoothDeviceState.ConnectionProgress(false,rxBleDevice))
                    setupNotification(rxBleDevice)
                },
                    {
                        onConnectionFailure(it, rxBleDevice)
                    }
                )
                .autoDispose()

    }

    /**
     * Publishes an error state followed by ConnectionProgress(false), so observers can stop a
     * progress indicator.
     */
    private fun onConnectionFailure(throwable: Throwable?, rxBleDevice: RxBleDevice) {
        Timber.e(throwable.toString())
        bluetoothDeviceStateSubject.onNext(BluetoothDeviceState.ConnectionError("Connection Failed. Please try again",rxBleDevice))
        bluetoothDeviceStateSubject.onNext(BluetoothDeviceState.ConnectionProgress(false,rxBleDevice))
    }

    private fun setupNotification(rxBleDevice: RxBleDevice) {
        Timber.e("setupNotification...")
        try {
            // RxAndroidBle emits an inner observable once notifications are enabled on the device;
            // doOnNext marks that moment by reporting the device as connected.
            connection.flatMap { rxBleConnection ->
                    rxBleConnection.setupNotification(notificationCharacteristicUuid)
                }
                .doOnNext {
                    deviceConnectedSubject.onNext(true)
                    Timber.e("setupNotification Done")
                }
                // unwrap the notification observable emitted once setup is done
                .flatMap { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bytes: ByteArray ->
                        onNotificationReceived(
                            bytes,
                            rxBleDevice
                        )
                    },
                    { throwable: Throwable? ->
                        onNotificationSetupFailure(
                            throwable,
                            rxBleDevice
                        )
                    }
                )
                .autoDispose()
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    /**
     * Errors here can come from the connection as well as from the notification itself; the
     * throwable is wrapped in an Exception for the state object.
     */
    private fun onNotificationSetupFailure(throwable: Throwable?, rxBleDevice: RxBleDevice) {
        Timber.e("setupNotification fail ${throwable?.localizedMessage}")
        notificationStateMessageSubject.onNext(NotificationState.NotificationSetupError(Exception(throwable),rxBleDevice))
    }

    private fun onNotificationReceived(bytes: ByteArray, rxBleDevice: RxBleDevice) {
        Timber.e("onNotificationReceived")
        // decodeToString reads the bytes as UTF-8 and replaces malformed sequences instead of
        // throwing.
        val stringResponse = bytes.decodeToString()
        Timber.e("<------------ $stringResponse")
        // The first matching keyword wins, checked in the order code, type, ssid, pass, conn, and
        // a keyword may appear anywhere in the text. The value is the part after the first colon,
        // up to the next colon: "ssid:home" gives "home", "ssid:a:b" gives "a", and text with no
        // colon gives null.
        val stringMessageState: NotificationState = when {
            stringResponse.contains("code") -> {
                NotificationState.NotificationDeviceCode(
                    stringResponse.split(":").getOrNull(1),stringResponse,rxBleDevice
                )
            }
            stringResponse.contains("type") -> {
                NotificationState.NotificationNetWorkType(
                    stringResponse.split(":").getOrNull(1),stringResponse,rxBleDevice
                )

            }
            stringResponse.contains("ssid") -> {
                NotificationState.NotificationSSID(
                    stringResponse.split(":").getOrNull(1),stringResponse,rxBleDevice
                )
            }
            stringResponse.contains("pass") -> {
                NotificationState.NotificationPass(
                    stringResponse.split(":").getOrNull(1),stringResponse,rxBleDevice
                )
            }
            stringResponse.contains("conn") -> {
                NotificationState.NotificationConn(
                    stringResponse.split(":").getOrNull(1),stringResponse,rxBleDevice
                )
            }
            else -> {
                NotificationState.UnidentifiedNotification(stringResponse,rxBleDevice)
            }
        }
        notificationStateMessageSubject.onNext(stringMessageState)
    }


    /**
     * Blocks the calling thread for one second before writing. It encodes the text with the
     * platform default charset, takes the current replayed connection once, and logs the result;
     * with no connection, the fallback error reaches onWriteFailure.
     */
    fun writeCharacteristic(writeValue: String) {
        Thread.sleep(1000)
        var writeDisposable: Disposable? = null
        try {
            writeDisposable =
                connection.firstOrError()
                    .flatMap { rxBleConnection: RxBleConnection ->
                        rxBleConnection.writeCharacteristic(
                            writeCharacteristicUuid,
                            writeValue.toByteArray(Charset.defaultCharset())
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { writeDisposable?.dispose() }
                    .subscribe(
                        { onWriteSuccess(writeValue) },
                        { throwable: Throwable? -> onWriteFailure(writeValue, throwable) }
                    )
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }


    private fun onWriteFailure(writeValue: String, throwable: Throwable?) {
        Timber.e("Error while writing $writeValue Error ==========> $throwable")
    }

    private fun onWriteSuccess(writeValue: String) {
        Timber.e("------------> $writeValue")
    }

    /**
     * An emission here completes the connection observable through the takeUntil in
     * prepareConnectionObservable.
     */
    private val disconnectTriggerSubject = PublishSubject.create<Boolean>()

    private fun triggerDisconnect() {
        disconnectTriggerSubject.onNext(true)
    }
}
