/*
 * Turns transmitter repository calls into one stream of view states. Each call to loadWifiNetwork
 * or saveWifiNetwork runs its request through subscribeOnIoAndObserveOnMainThread and pushes the
 * results into a PublishSubject. Observers read that subject through transmitterViewState. A
 * PublishSubject does not replay, so an observer must subscribe before calling these methods or it
 * misses their states.
 */
package com.zalvovel.sensor.ui.pairdevices.view.viewmodel

import com.zalvovel.sensor.api.local.model.SaveDeviceRequest
import com.zalvovel.sensor.api.local.model.TransmitterRepository
import com.zalvovel.sensor.base.BaseViewModel
import com.zalvovel.sensor.base.rxjava.subscribeOnIoAndObserveOnMainThread

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class HomeViewModel(private val transmitterRepository: TransmitterRepository) : BaseViewModel() {

    private val transmitterViewStateSubject = PublishSubject.create<TransmitterViewState>()

    /**
     * hide() keeps callers from casting back to the subject and emitting states themselves.
     */
    val transmitterViewState: Observable<TransmitterViewState> = transmitterViewStateSubject.hide()

    fun loadWifiNetwork() {
        // retry(3) sits upstream of doOnSubscribe. A failing lookup is therefore tried up to four
        // times while LoadingState(true) is emitted once. LoadingState(false) follows after
        // success or after the last error, and errors are only logged.
        autoDispose(
            transmitterRepository.getLocalWifiNetwork().retry(3)
                .doOnSubscribe {
                    transmitterViewStateSubject.onNext(
                        TransmitterViewState.LoadingState(
                            true
                        )
                    )
                }.doAfterTerminate {
                    transmitterViewStateSubject.onNext(
                        TransmitterViewState.LoadingState
                            (false)
                    )
                }.subscribeOnIoAndObserveOnMainThread({
                    // A null or empty result becomes an ErrorMessage rather than an empty
                    // LoadWifiNetwork state.
                    if (it.isNullOrEmpty()) {
                        Timber.i("No wifi Network available")
                        transmitterViewStateSubject.onNext(TransmitterViewState.ErrorMessage("No wifi network available"))
                    } else {
                        transmitterViewStateSubject.onNext(TransmitterViewState.LoadWifiNetwork(it))
                    }
                }, { Timber.e(it) })
        )
    }

    fun saveWifiNetwork(saveDeviceRequest: SaveDeviceRequest, saveWifiNetwork: SaveWifiNetwork) {
        autoDispose(
            transmitterRepository.saveConnectedDevice(saveDeviceRequest).subscribeOnIoAndObserveOnMainThread({
                // The pair's first value flags success, and its second carries the message for
                // either outcome. On success, SuccessMessage is emitted before SavedWifiNetwork,
                // which carries the caller's saveWifiNetwork.
                if (it.first) {
                    transmitterViewStateSubject.onNext(TransmitterViewState.SuccessMessage(it.second))
                    transmitterViewStateSubject.onNext(TransmitterViewState.SavedWifiNetwork(saveWifiNetwork))
                }else{
                    transmitterViewStateSubject.onNext(TransmitterViewState.ErrorMessage(it.second))
                }
            }, { Timber.e(it) }))
    }

}
