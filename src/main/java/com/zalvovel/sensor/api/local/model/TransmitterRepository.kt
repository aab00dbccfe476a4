/*
 * Adapts the transmitter API for callers. Scans are retried and flattened into WifiNetwork values,
 * and saves become a success flag paired with a message instead of a raw HTTP response.
 */
package com.zalvovel.sensor.api.local.model

import com.zalvovel.sensor.api.local.TransmitterRetrofitAPI
import com.zalvovel.sensor.base.rxjava.onSafeError
import com.zalvovel.sensor.base.rxjava.onSafeSuccess

import io.reactivex.Single

class TransmitterRepository (
    private val transmitterRetrofitAPI: TransmitterRetrofitAPI
){
    fun getLocalWifiNetwork(): Single<List<WifiNetwork>> {
        // retry(2) resubscribes twice at most, so up to three requests go out before an error
        // reaches the caller.
        return transmitterRetrofitAPI.getLocalWifiNetwork()
            .retry(2)
            .map { netWorkInfo ->
                netWorkInfo.map {
                    // The map key is dropped. The name is array element 0 and the strength is
                    // element 1, and a null or short array gives "", so ["Home"] yields strength
                    // "".
                    WifiNetwork(
                        wifiNetworkName = it.value?.getOrNull(0) ?: "",
                        signalStrength = it.value?.getOrNull(1) ?: ""
                    )
                }
            }
    }

    fun saveConnectedDevice(saveDeviceRequest: SaveDeviceRequest): Single<Pair<Boolean, String>> {
        // setDisposable links the inner request to this Single, so disposing the result also
        // disposes the HTTP call.
        return Single.create { singleEmitter ->
            singleEmitter.setDisposable(transmitterRetrofitAPI.saveConnectedDevice(saveDeviceRequest)
                .subscribe({ response ->
                    response.body()?.string()?.let {
                        singleEmitter.onSafeSuccess(Pair(true, it))
                    } ?: run {
                        // A null body, as on a non-2xx response, yields false with a fixed
                        // message. Only transport or conversion failures reach onSafeError.
                        singleEmitter.onSafeSuccess(Pair(false, "Fail to save the wifi network"))
                    }
                },{
                    singleEmitter.onSafeError(it)
                }))
        }

    }
}
