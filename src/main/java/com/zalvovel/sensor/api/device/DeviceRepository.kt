/*
 * Wraps DeviceRetrofitAPI for callers and unwraps list responses into plain lists. For two of the
 * lists, it also adds each device's software versions through one extra call per device. Only
 * getListOfDevices reads LoggedInUserCache, to get the user id that its endpoint needs.
 */
package com.zalvovel.sensor.api.device

import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.device.model.DeviceInfo
import com.zalvovel.sensor.api.device.model.DeviceUpdateRequest
import com.zalvovel.sensor.api.device.model.StoreDeviceMessage
import com.zalvovel.sensor.api.device.model.StoreDeviceRequest
import com.zalvovel.sensor.api.device.model.WifiDeviceInfo
import io.reactivex.Observable
import io.reactivex.Single

class DeviceRepository constructor(
    private val loggedInUserCache: LoggedInUserCache,
    private val deviceRetrofitAPI: DeviceRetrofitAPI
) {

    fun saveDevice(storeDeviceRequest: StoreDeviceRequest): Single<StoreDeviceMessage> {
        return deviceRetrofitAPI.saveDevice(storeDeviceRequest).map { StoreDeviceMessage(it.message) }
    }

    fun getListOfSaveDevice(): Single<List<DeviceInfo>> {
        // A missing deviceInfo field gives an empty list rather than an error.
        return deviceRetrofitAPI.getListOfSaveDevice().map { it.deviceInfo.orEmpty() }
    }

    fun getListOfDevices(): Single<List<DeviceInfo>> {
        // Without a cached user id, this fails at once and makes no network call.
        val userId = loggedInUserCache.loggedInUser?.loggedInUser?.id
        if (userId == null) {
            return Single.error(Exception("User id not found!!!"))
        }
        // Flattens the list and fetches versions for all items eagerly and concurrently, then
        // collects them again in the original order; an empty list gives an empty result.
        return deviceRetrofitAPI.getListOfDevices(userId).map { it.deviceInfo.orEmpty() }
            .toObservable()
            .flatMap { Observable.fromIterable(it) }
            .concatMapEager {item -> getDeviceVersion(item).toObservable() }
            .toList()
    }

    fun getListOfSaveWifiDeviceWithVersion(): Single<List<WifiDeviceInfo>> {
        return deviceRetrofitAPI.getListOfSaveWifiDevice()
            .map { it.wifiDeviceInfo.orEmpty() }
            .toObservable()
            .flatMap { Observable.fromIterable(it) }
            .concatMapEager { item -> getDeviceVersion(item).toObservable() }
            .toList()
    }

    fun getListOfDetachedDevice(): Single<List<DeviceInfo>> {
        return deviceRetrofitAPI.getListOfDetachedDevice().map { it.deviceInfo.orEmpty() }
    }

    fun updateDevice(deviceId: Int, deviceUpdateRequest: DeviceUpdateRequest) = deviceRetrofitAPI.updateDevice(deviceId, deviceUpdateRequest)

    fun deleteDevice(deviceId: Int) = deviceRetrofitAPI.deleteDevice(deviceId)

    /**
     * A failed version lookup returns the input unchanged, so one bad device does not fail the
     * whole list: with three devices and the second call failing, all three come back, and only
     * the second lacks version fields.
     */
    fun getDeviceVersion(wifiDeviceInfo: WifiDeviceInfo): Single<WifiDeviceInfo> {
        return deviceRetrofitAPI.getDeviceSoftwareVersion(wifiDeviceInfo.id)
            .map { wifiDeviceInfo.copy(oldVersion = it.version?.oldVersion, newVersion = it.version?.newVersion) }
            .onErrorReturn { wifiDeviceInfo }
    }

    /**
     * Works like the Wi-Fi overload but is keyed by deviceId; a response without a version sets
     * both fields to null.
     */
    fun getDeviceVersion(deviceInfo: DeviceInfo): Single<DeviceInfo> {
        return deviceRetrofitAPI.getDeviceSoftwareVersion(deviceInfo.deviceId)
            .map { deviceInfo.copy(oldVersion = it.version?.oldVersion, newVersion = it.version?.newVersion) }
            .onErrorReturn { deviceInfo }
    }

    fun updateDeviceSoftwareVersion(deviceId: Int) = deviceRetrofitAPI.updateDeviceSoftwareVersion(deviceId)
}
