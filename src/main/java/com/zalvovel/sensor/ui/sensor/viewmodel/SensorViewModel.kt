/*
 * Turns repository calls for sensors, reports, parameters, alerts, peripherals and WiFi setup into
 * streams of view states that a screen observes. Each action method subscribes to one repository
 * call and hands the subscription to autoDispose. It then writes into one BehaviorSubject in a
 * fixed order: Loading(true) on subscribe, then a data, success or error-message state, then
 * Loading(false). Screens read the read-only Observables, and because a BehaviorSubject replays
 * its latest value, a screen that subscribes later still gets the most recent state. Server error
 * messages reach the stream, while thrown errors are only logged.
 */
package com.zalvovel.sensor.ui.sensor.viewmodel

import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.reports.ReportsRepository
import com.zalvovel.sensor.api.sensor.SensorRepository
import com.zalvovel.sensor.api.sensor.model.SensorUpdateRequest
import com.zalvovel.sensor.api.sensor.model.WIFIRequest
import com.zalvovel.sensor.base.BaseViewModel
import com.zalvovel.sensor.base.network.model.ErrorResult
import com.zalvovel.sensor.base.rxjava.subscribeWithErrorPars
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewDetailsState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Each pair of fields below is one private BehaviorSubject that only this class writes and one
 * public Observable view of it. A subject starts empty, so observers see nothing until the
 * matching action method first runs.
 */
class SensorViewModel(
    private val loggedInUserCache: LoggedInUserCache,
    private val sensorRepository: SensorRepository,
    private val reportsRepository: ReportsRepository
) : BaseViewModel() {

    /**
     * Fed only by getSensorListData; it holds the last loading flag, device list or error message.
     */
    private val sensorInfoStateSubject: BehaviorSubject<SensorViewState> = BehaviorSubject.create()
    /**
     * hide() gives observers a plain Observable, so they cannot cast it back to the subject and
     * push states themselves.
     */
    val sensorInfoState: Observable<SensorViewState> =
        sensorInfoStateSubject.hide()

    private val reportsStateSubject: BehaviorSubject<ReportsViewState> = BehaviorSubject.create()
    val reportsInfoState: Observable<ReportsViewState> =
        reportsStateSubject.hide()

    private val paramInfoStateSubject: BehaviorSubject<SensorParamViewState> = BehaviorSubject.create()
    val paramInfoState: Observable<SensorParamViewState> =
        paramInfoStateSubject.hide()


    private val alertInfoStateSubject: BehaviorSubject<AlertParamViewState> = BehaviorSubject.create()
    val alertInfoState: Observable<AlertParamViewState> =
        alertInfoStateSubject.hide()

    /**
     * Shared by getSensorDetailsData and addWifiRequst. A WiFi result and a details load therefore
     * replace each other's last state and toggle the same Loading flag.
     */
    private val sensorDetailsStateSubject: BehaviorSubject<SensorViewDetailsState> =
        BehaviorSubject.create()
    val sensorDetailsState: Observable<SensorViewDetailsState> =
        sensorDetailsStateSubject.hide()

    /**
     * Fed only by deleteSensorDetails.
     */
    private val sensorDeleteStateSubject: BehaviorSubject<SensorViewDeleteState> =
        BehaviorSubject.create()
    val sensorDeleteState: Observable<SensorViewDeleteState> =
        sensorDeleteStateSubject.hide()

    /**
     * Fed only by updateSensorDetails.
     */
    private val sensorUpdateStateSubject: BehaviorSubject<SensorViewUpdateState> =
        BehaviorSubject.create()
    val sensorUpdateState: Observable<SensorViewUpdateState> =
        sensorUpdateStateSubject.hide()

    /**
     * Fed only by peripheralDetailsDevice. Its state type comes from the pair-devices package
     * rather than this one.
     */
    private val periphenalsDetailsStateSubject: BehaviorSubject<PeripheralsViewDetailsState> =
        BehaviorSubject.create()
    val peripheralsDetailsState: Observable<PeripheralsViewDetailsState> =
        periphenalsDetailsStateSubject.hide()

    /**
     * Each call starts a new request. With overlapping calls, each emits its own Loading pair, so
     * the first call's Loading(false) can arrive while the second is still running.
     */
    fun getSensorListData() {
        // doOnSubscribe fires before the request starts, so Loading(true) always comes first.
        // doAfterTerminate runs after the success or error callback has emitted, so Loading(false)
        // comes last. It is skipped if the subscription is disposed before the request ends.
        autoDispose(
            sensorRepository.getListOfDevices()
                .doOnSubscribe { sensorInfoStateSubject.onNext(SensorViewState.Loading(true)) }
                .doAfterTerminate { sensorInfoStateSubject.onNext(SensorViewState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        sensorInfoStateSubject.onNext(SensorViewState.SensorInfoList(it))
                    },
                    {
                        // subscribeWithErrorPars hands over a parsed ErrorResult, and this when
                        // handles its two cases here.
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                sensorInfoStateSubject.onNext(SensorViewState.ErrorMessage(it.errorMessage))
                            }
                            is ErrorResult.ErrorThrowable -> {
                                // A thrown error emits no state of its own. Observers see
                                // Loading(true) and then Loading(false), with no data or message
                                // between them.
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Same pattern as getSensorListData, but on the reports stream. sensorId is passed unchanged
     * to the reports repository.
     */
    fun getReportsData(sensorId: Int) {
        autoDispose(
            reportsRepository.getReportsList(sensorId)
                .doOnSubscribe { reportsStateSubject.onNext(ReportsViewState.Loading(true)) }
                .doAfterTerminate { reportsStateSubject.onNext(ReportsViewState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        reportsStateSubject.onNext(ReportsViewState.ReportsData(it))
                    },
                    {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                reportsStateSubject.onNext(ReportsViewState.ErrorMessage(it.errorMessage))
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Loads the parameter list into paramInfoState and, like getSensorListData, needs no id.
     */
    fun getSensorParamListData() {
        autoDispose(
            sensorRepository.getParamList()
                .doOnSubscribe { paramInfoStateSubject.onNext(SensorParamViewState.Loading(true)) }
                .doAfterTerminate { paramInfoStateSubject.onNext(SensorParamViewState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        paramInfoStateSubject.onNext(SensorParamViewState.SensorParamInfoList(it))
                    },
                    {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                paramInfoStateSubject.onNext(SensorParamViewState.ErrorMessage(it.errorMessage))
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Loads the alerts for one sensor into alertInfoState, in the same loading, result, loading
     * order.
     */
    fun getAlertListData(sensorId: Int) {
        autoDispose(
            sensorRepository.getAlertList(sensorId)
                .doOnSubscribe { alertInfoStateSubject.onNext(AlertParamViewState.Loading(true)) }
                .doAfterTerminate { alertInfoStateSubject.onNext(AlertParamViewState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        alertInfoStateSubject.onNext(AlertParamViewState.AlertParamInfoList(it))
                    },
                    {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                alertInfoStateSubject.onNext(AlertParamViewState.ErrorMessage(it.errorMessage))
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * deviceID selects the device. A success emits SensorDetails, which stays the latest state
     * until addWifiRequst or another load writes to the same subject.
     */
    fun getSensorDetailsData(deviceID: Int) {
        autoDispose(
            sensorRepository.getSensorDetails(deviceID)
                .doOnSubscribe { sensorDetailsStateSubject.onNext(SensorViewDetailsState.Loading(true)) }
                .doAfterTerminate { sensorDetailsStateSubject.onNext(SensorViewDetailsState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        sensorDetailsStateSubject.onNext(SensorViewDetailsState.SensorDetails(it))
                    },
                    {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                sensorDetailsStateSubject.onNext(SensorViewDetailsState.ErrorMessage(it.errorMessage))
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Loads one peripheral by id through sensorRepository.peripheralsDetails and sends the results
     * to peripheralsDetailsState.
     */
    fun peripheralDetailsDevice(peripheralsId: Int) {
        autoDispose(
            sensorRepository.peripheralsDetails(peripheralsId)
                .doOnSubscribe { periphenalsDetailsStateSubject.onNext(PeripheralsViewDetailsState.Loading(true)) }
                .doAfterTerminate { periphenalsDetailsStateSubject.onNext(PeripheralsViewDetailsState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        periphenalsDetailsStateSubject.onNext(
                            PeripheralsViewDetailsState.PeripheralsDetails(
                                it
                            )
                        )
                    },
                    {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                periphenalsDetailsStateSubject.onNext(
                                    PeripheralsViewDetailsState.ErrorMessage(
                                        it.errorMessage
                                    )
                                )
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends WiFi settings and reports the outcome through sensorDetailsState rather than a stream
     * of its own. A details screen therefore sees SuccessMessage or ErrorMessage in place of the
     * loaded details.
     */
    fun addWifiRequst(wifiRequest: WIFIRequest
    ) {
        autoDispose(
            sensorRepository.addWifiRequest(wifiRequest)
                .doOnSubscribe { sensorDetailsStateSubject.onNext(SensorViewDetailsState.Loading(true)) }
                .doAfterTerminate { sensorDetailsStateSubject.onNext(SensorViewDetailsState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        // Only the response's message, as text, reaches the stream; the rest of
                        // the response is not kept.
                        sensorDetailsStateSubject.onNext(SensorViewDetailsState.SuccessMessage(it.message.toString()))
                    },
                    {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                sensorDetailsStateSubject.onNext(SensorViewDetailsState.ErrorMessage(it.errorMessage))
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Passes both the device id and the request body to the repository. The outcome goes to
     * sensorUpdateState, apart from the details stream.
     */
    fun updateSensorDetails(
        deviceID: Int,
        sensorUpdateRequest: SensorUpdateRequest
    ) {
        autoDispose(
            sensorRepository.updateSensorDetails(deviceID,sensorUpdateRequest)
                .doOnSubscribe { sensorUpdateStateSubject.onNext(SensorViewUpdateState.Loading(true)) }
                .doAfterTerminate { sensorUpdateStateSubject.onNext(SensorViewUpdateState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        // As in addWifiRequst, only the message text becomes the success state.
                        sensorUpdateStateSubject.onNext(SensorViewUpdateState.SuccessMessage(it.message.toString()))
                    },
                    {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                sensorUpdateStateSubject.onNext(SensorViewUpdateState.ErrorMessage(it.errorMessage))
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Deletes by device id and reports on sensorDeleteState. The success state carries only the
     * response message text.
     */
    fun deleteSensorDetails(deviceID: Int) {
        autoDispose(
            sensorRepository.deleteSensorDetails(deviceID)
                .doOnSubscribe { sensorDeleteStateSubject.onNext(SensorViewDeleteState.Loading(true)) }
                .doAfterTerminate { sensorDeleteStateSubject.onNext(SensorViewDeleteState.Loading(false)) }
                .subscribeWithErrorPars(
                    {
                        sensorDeleteStateSubject.onNext(SensorViewDeleteState.SuccessMessage(it.message.toString()))
                    },
                    {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                sensorDeleteStateSubject.onNext(SensorViewDeleteState.ErrorMessage(it.errorMessage))
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Returns the repository Single without subscribing, without autoDispose and without any state
     * subject, unlike the other methods. Nothing runs until the caller subscribes, and the caller
     * must dispose it and show progress and errors itself.
     */
    fun updateDeviceSoftwareVersion(deviceId: Int): Single<ZalvoVelCommonResponse>{
        return sensorRepository.updateDeviceSoftwareVersion(deviceId)
    }
   

}
