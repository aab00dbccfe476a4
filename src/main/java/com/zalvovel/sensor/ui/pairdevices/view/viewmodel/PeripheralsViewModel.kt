/*
 * Drives the peripheral screens by turning each repository request into a stream of view states.
 * Every public method subscribes to one repository call, publishes Loading(true) when the
 * subscription starts, then the result or a server error message, then Loading(false) once the
 * call has terminated. Each kind of request owns a private BehaviorSubject exposed read-only, so a
 * screen observes only the stream for the action it starts. Because a BehaviorSubject replays its
 * latest value, a screen that subscribes after a request finished receives Loading(false), not the
 * result.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.peripherals.PeripheralsRepository
import com.zalvovel.sensor.api.peripherals.model.PeriPheralsRequest
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo
import com.zalvovel.sensor.api.sensor.model.SensorDetailsResponse
import com.zalvovel.sensor.base.BaseViewModel
import com.zalvovel.sensor.base.network.model.ErrorResult
import com.zalvovel.sensor.base.rxjava.subscribeWithErrorPars
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewDetailsState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Every request goes through peripheralsRepository, and each resulting subscription is passed to
 * autoDispose inherited from BaseViewModel.
 */
class PeripheralsViewModel(
    private val loggedInUserCache: LoggedInUserCache,
    private val peripheralsRepository: PeripheralsRepository
) : BaseViewModel() {

    //region Variables

    private val peripheralsInfoStateSubject: BehaviorSubject<PeriPheralsViewState> = BehaviorSubject.create()
    /**
     * hide() gives observers an Observable that cannot be cast back to the subject, so only this
     * view model can push states onto it.
     */
    val peripheralsInfoState: Observable<PeriPheralsViewState> = peripheralsInfoStateSubject.hide()

    /**
     * Uses the same PeriPheralsViewState type as peripheralsInfoStateSubject, but only
     * getPeripheralsListNew feeds it, so its observers never see states from getPeripheralsList.
     */
    private val peripheralsListInfoStateSubject: BehaviorSubject<PeriPheralsViewState> = BehaviorSubject.create()
    val peripheralsListInfoState: Observable<PeriPheralsViewState> = peripheralsListInfoStateSubject.hide()

    /**
     * Fed only by peripheralDetailsDevice.
     */
    private val periphenalsDetailsStateSubject: BehaviorSubject<PeripheralsViewDetailsState> = BehaviorSubject.create()
    val peripheralsDetailsState: Observable<PeripheralsViewDetailsState> = periphenalsDetailsStateSubject.hide()

    private val periphenalsSaveStateSubject: BehaviorSubject<PeriPheralsSaveViewState> = BehaviorSubject.create()
    val peripheralsSaveState: Observable<PeriPheralsSaveViewState> = periphenalsSaveStateSubject.hide()

    private val periphenalsUpdateStateSubject: BehaviorSubject<PeriPheralsUpdateViewState> = BehaviorSubject.create()
    val peripheralsUpdateState: Observable<PeriPheralsUpdateViewState> = periphenalsUpdateStateSubject.hide()

    /**
     * Holds SensorViewDetailsState values from the sensor screen's types, although the request
     * behind them goes through peripheralsRepository.
     */
    private val sensorDetailsStateSubject: BehaviorSubject<SensorViewDetailsState> = BehaviorSubject.create()
    val sensorDetailsState: Observable<SensorViewDetailsState> = sensorDetailsStateSubject.hide()

    /**
     * Fed only by deleteDeviceDetails.
     */
    private val periphenalsDeleteStateSubject: BehaviorSubject<PeriPheralsDeleteViewState> = BehaviorSubject.create()
    val peripheralsDeleteState: Observable<PeriPheralsDeleteViewState> = periphenalsDeleteStateSubject.hide()


    //endregion

    //region Public methods

    fun savePeripheralDevice(peripheralsRequest: PeriPheralsRequest) {
        // On success the subject receives Loading(true), SuccessMessage, Loading(false) in that
        // order; response.message goes through toString(), so if message is nullable and null the
        // screen gets the text "null".
        autoDispose(peripheralsRepository.savePeripherals(peripheralsRequest)
            .doOnSubscribe {
                // doOnSubscribe fires before the request is sent, so the loading state appears
                // even when the call fails at once.
                periphenalsSaveStateSubject.onNext(PeriPheralsSaveViewState.Loading(true))
            }
            .doAfterTerminate {
                // doAfterTerminate runs after the callbacks below have returned, so Loading(false)
                // always lands after the result; it does not run if the subscription is disposed
                // first, leaving Loading(true) as the last value.
                periphenalsSaveStateSubject.onNext(PeriPheralsSaveViewState.Loading(false))
            }
            .subscribeWithErrorPars({ response: ZalvoVelCommonResponse ->
                periphenalsSaveStateSubject.onNext(PeriPheralsSaveViewState.SuccessMessage(response.message.toString()))
            }, {
                (it as? ErrorResult.ErrorMessage)?.let {
                    // The let block returns Unit, which is non-null, so the elvis branch below
                    // runs only when this cast to ErrorMessage fails.
                    periphenalsSaveStateSubject.onNext(PeriPheralsSaveViewState.ErrorMessage(it.errorMessage))
                } ?: (it as? ErrorResult.ErrorThrowable)?.let {
                    // An ErrorThrowable is only logged: the screen sees Loading(true) then
                    // Loading(false) with no error state, and an ErrorResult of any other subtype
                    // is dropped with no log at all.
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * Loads one peripheral by id and publishes the full PeripheralsDetailsResponse for the details
     * screen.
     */
    fun peripheralDetailsDevice(peripheralsId: Int) {
        autoDispose(peripheralsRepository.peripheralsDetails(peripheralsId)
            .doOnSubscribe {
                periphenalsDetailsStateSubject.onNext(PeripheralsViewDetailsState.Loading(true))
            }
            .doAfterTerminate {
                // Emitted after PeripheralsDetails or ErrorMessage, so a late observer replays
                // this flag instead of the details.
                periphenalsDetailsStateSubject.onNext(PeripheralsViewDetailsState.Loading(false))
            }
            .subscribeWithErrorPars({ response: PeripheralsDetailsResponse ->
                periphenalsDetailsStateSubject.onNext(PeripheralsViewDetailsState.PeripheralsDetails(response))
            }, {
                (it as? ErrorResult.ErrorMessage)?.let {
                    // The server's error text is forwarded unchanged.
                    periphenalsDetailsStateSubject.onNext(PeripheralsViewDetailsState.ErrorMessage(it.errorMessage))
                } ?: (it as? ErrorResult.ErrorThrowable)?.let {
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * Fetches sensor details for a device id and publishes them on the sensor state stream.
     */
    fun getSensorDetailsData(deviceID: Int) {
        autoDispose(peripheralsRepository.getSensorDetails(deviceID)
            .doOnSubscribe {
                sensorDetailsStateSubject.onNext(SensorViewDetailsState.Loading(true))
            }
            .doAfterTerminate {
                // Each call opens a new subscription, so two overlapping calls can emit
                // Loading(false) from the first while the second is still running.
                sensorDetailsStateSubject.onNext(SensorViewDetailsState.Loading(false))
            }
            .subscribeWithErrorPars({ response: SensorDetailsResponse ->
                sensorDetailsStateSubject.onNext(SensorViewDetailsState.SensorDetails(response))
            }, {
                (it as? ErrorResult.ErrorMessage)?.let {
                    sensorDetailsStateSubject.onNext(SensorViewDetailsState.ErrorMessage(it.errorMessage))
                } ?: (it as? ErrorResult.ErrorThrowable)?.let {
                    // Failures without a server message end with only Loading(false) on this
                    // stream.
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * The peripheral id is sent separately from the request body, so the body alone does not pick
     * which record is updated.
     */
    fun updatePeripheralDevice(peripheralId: Int,peripheralsRequest: PeriPheralsRequest) {
        autoDispose(peripheralsRepository.updatePeripherals(peripheralId,peripheralsRequest)
            .doOnSubscribe {
                periphenalsUpdateStateSubject.onNext(PeriPheralsUpdateViewState.Loading(true))
            }
            .doAfterTerminate {
                // Follows the same order as the save flow: Loading(true), result or error,
                // Loading(false).
                periphenalsUpdateStateSubject.onNext(PeriPheralsUpdateViewState.Loading(false))
            }
            .subscribeWithErrorPars({ response: ZalvoVelCommonResponse ->
                periphenalsUpdateStateSubject.onNext(PeriPheralsUpdateViewState.SuccessMessage(response.message.toString()))
            }, {
                (it as? ErrorResult.ErrorMessage)?.let {
                    periphenalsUpdateStateSubject.onNext(PeriPheralsUpdateViewState.ErrorMessage(it.errorMessage))
                } ?: (it as? ErrorResult.ErrorThrowable)?.let {
                    // Logged only, as in the other methods.
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * Publishes the whole list at once as PeripheralsInfoList; an empty list is still a success
     * state.
     */
    fun getPeripheralsList() {
        autoDispose(peripheralsRepository.getPeripheralsList()
            .doOnSubscribe {
                peripheralsInfoStateSubject.onNext(PeriPheralsViewState.Loading(true))
            }
            .doAfterTerminate {
                // Runs after PeripheralsInfoList, so the latest value on this subject is
                // Loading(false) once the list has arrived.
                peripheralsInfoStateSubject.onNext(PeriPheralsViewState.Loading(false))
            }
            .subscribeWithErrorPars({ response: List<PeripheralsInfo> ->
                peripheralsInfoStateSubject.onNext(PeriPheralsViewState.PeripheralsInfoList(response))
            }, {
                (it as? ErrorResult.ErrorMessage)?.let {
                    peripheralsInfoStateSubject.onNext(PeriPheralsViewState.ErrorMessage(it.errorMessage))
                } ?: (it as? ErrorResult.ErrorThrowable)?.let {
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * Publishes to its own subject, peripheralsListInfoState, apart from getPeripheralsList.
     */
    fun getPeripheralsListNew() {
        // Mirrors getPeripheralsList step for step, differing only in the repository call and the
        // subject it writes to.
        autoDispose(peripheralsRepository.getPeripheralsListNew()
            .doOnSubscribe {
                peripheralsListInfoStateSubject.onNext(PeriPheralsViewState.Loading(true))
            }
            .doAfterTerminate {
                // Closes the loading state on peripheralsListInfoStateSubject only;
                // peripheralsInfoState is untouched.
                peripheralsListInfoStateSubject.onNext(PeriPheralsViewState.Loading(false))
            }
            .subscribeWithErrorPars({ response: List<PeripheralsInfo> ->
                peripheralsListInfoStateSubject.onNext(PeriPheralsViewState.PeripheralsInfoList(response))

            }, {
                (it as? ErrorResult.ErrorMessage)?.let {
                    peripheralsListInfoStateSubject.onNext(PeriPheralsViewState.ErrorMessage(it.errorMessage))
                } ?: (it as? ErrorResult.ErrorThrowable)?.let {
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * Deletes by id and reports the server's confirmation text through SuccessMessage.
     */
    fun deleteDeviceDetails(peripheralsID: Int) {
        autoDispose(peripheralsRepository.deletePheripheralsDetails(peripheralsID)
            .doOnSubscribe {
                periphenalsDeleteStateSubject.onNext(PeriPheralsDeleteViewState.Loading(true))
            }
            .doAfterTerminate {
                // Emitted last, after SuccessMessage or ErrorMessage, so the screen should read
                // the outcome before this flag.
                periphenalsDeleteStateSubject.onNext(PeriPheralsDeleteViewState.Loading(false))
            }
            .subscribeWithErrorPars({ response: ZalvoVelCommonResponse ->
                periphenalsDeleteStateSubject.onNext(PeriPheralsDeleteViewState.SuccessMessage(response.message.toString()))
            }, {
                (it as? ErrorResult.ErrorMessage)?.let {
                    periphenalsDeleteStateSubject.onNext(PeriPheralsDeleteViewState.ErrorMessage(it.errorMessage))
                } ?: (it as? ErrorResult.ErrorThrowable)?.let {
                    // A delete that fails with a throwable gives no error state, so the screen
                    // cannot tell it apart from a call that returned nothing.
                    Timber.e(it.throwable)
                }
            })
        )
    }


    //endregion
}
