/*
 * Wraps the sensor HTTP interface in Rx calls and unwraps response envelopes into plain lists,
 * using an empty list when the list field is null. Most methods pass straight through to
 * SensorRetrofitAPI. getListOfDevices instead chains the sensor list with one software version
 * request per sensor, so its cost grows with the number of sensors.
 */
package com.zalvovel.sensor.api.sensor

import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
import com.zalvovel.sensor.api.sensor.model.AlertInfo
import com.zalvovel.sensor.api.sensor.model.SensorDetailsResponse
import com.zalvovel.sensor.api.sensor.model.SensorInfo
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import com.zalvovel.sensor.api.sensor.model.SensorUpdateRequest
import com.zalvovel.sensor.api.sensor.model.WIFIRequest
import io.reactivex.Observable
import io.reactivex.Single

class SensorRepository(
    private val loggedInUserCache: LoggedInUserCache,
    private val sensorRetrofitAPI: SensorRetrofitAPI
) {
    /**
     * Uses the interface's default paging, so only the first page of up to 50 sensors comes back.
     */
    fun getSmartSensorList(): Single<List<SensorInfo>> {
        return sensorRetrofitAPI.getSensorList().map { it.listOfSensorInfo?: listOf() }
    }

    /**
     * Makes one version request per listed sensor. concatMapEager subscribes to all of them at
     * once but emits results in list order, so sensors [A, B, C] yield [A', B', C'] even if C's
     * version arrives first. toList waits for every request.
     */
    fun getListOfDevices(): Single<List<SensorInfo>> =
        sensorRetrofitAPI.getSensorList().map { it.listOfSensorInfo?: listOf() }
            .toObservable()
            .flatMap { Observable.fromIterable(it) }
            .concatMapEager { deviceInfo ->
                getDeviceVersion(deviceInfo).toObservable()
            }
            .toList()

    fun getParamList(): Single<List<SettingInfo>> {
        return sensorRetrofitAPI.getParamList().map { it.paramListData?: listOf() }
    }

    fun getAlertList(sensorId: Int): Single<List<AlertInfo>> {
        return sensorRetrofitAPI.getAlertList(sensorId).map { it.listOfAlertInfo?: listOf() }
    }

    fun getSensorDetails(deviceId: Int): Single<SensorDetailsResponse> {
        return sensorRetrofitAPI.getDeviceDetails(deviceId)
    }

    fun peripheralsDetails(paripheralsId: Int): Single<PeripheralsDetailsResponse> {
        return sensorRetrofitAPI.getPeripheralsDetails(paripheralsId)
    }

    fun addWifiRequest(wifiRequest: WIFIRequest): Single<ZalvoVelCommonResponse> {
        return sensorRetrofitAPI.addWifiDevice(wifiRequest)
    }

    fun updateSensorDetails(deviceId: Int, sensorUpdateRequest: SensorUpdateRequest): Single<ZalvoVelCommonResponse> {
        return sensorRetrofitAPI.updateSensorDetails(deviceId, sensorUpdateRequest)
    }

    fun deleteSensorDetails(deviceId: Int): Single<ZalvoVelCommonResponse> {
        return sensorRetrofitAPI.deleteSensorDetails(deviceId)
    }

    /**
     * Returns a copy of the sensor with the old and new version from the reply, and needs a
     * non-null id. If the version request fails, onErrorReturn keeps the sensor unchanged, so
     * three sensors with one failed lookup still give three entries.
     */
    private fun getDeviceVersion(deviceInfo: SensorInfo) =
        sensorRetrofitAPI.getDeviceSoftwareVersion(deviceInfo.id!!).map {
            deviceInfo.copy(
                oldVersion = it.version?.oldVersion,
                newVersion = it.version?.newVersion
            )
        }.onErrorReturn {
            deviceInfo
        }

    fun updateDeviceSoftwareVersion(deviceId: Int): Single<ZalvoVelCommonResponse> {
        return sensorRetrofitAPI.updateDeviceSoftwareVersion(deviceId)
    }
}
