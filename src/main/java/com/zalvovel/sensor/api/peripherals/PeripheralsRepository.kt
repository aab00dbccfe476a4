/*
 * Thin layer over PeripheralsRetrofitAPI for peripheral list, create, read, update and delete
 * calls plus one sensor lookup. Each method returns the API's Single unchanged, except the two
 * list calls, which pull the list out of the response and turn a null list into an empty one.
 */
package com.zalvovel.sensor.api.peripherals

import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.peripherals.model.PeriPheralsRequest
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo
import com.zalvovel.sensor.api.peripherals.model.PeripheralsListResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsResponse
import com.zalvovel.sensor.api.sensor.model.SensorDetailsResponse
import io.reactivex.Single

class PeripheralsRepository(private val peripheralsRetrofitAPI:PeripheralsRetrofitAPI) {
    /**
     * Relies on the API defaults of per_page 50 and page 1, so only the first page of at most 50
     * entries comes back.
     */
    fun getPeripheralsList(): Single<List<PeripheralsInfo>> {
        return peripheralsRetrofitAPI.getPeripheralsList()
            .map { it.listOfPeripheralsInfo ?: listOf() }
    }

    fun savePeripherals(paripheralsRequest: PeriPheralsRequest): Single<ZalvoVelCommonResponse> {
        return peripheralsRetrofitAPI.savePeripherals(paripheralsRequest)
    }
    fun peripheralsDetails(paripheralsId:Int):Single<PeripheralsDetailsResponse>{
       return peripheralsRetrofitAPI.getPeripheralsDetails(paripheralsId)
    }
    fun getSensorDetails(deviceId:Int):Single<SensorDetailsResponse>{
        return peripheralsRetrofitAPI.getDeviceDetails(deviceId)
    }
    fun updatePeripherals(peripheralId:Int,paripheralsRequest: PeriPheralsRequest): Single<ZalvoVelCommonResponse> {
        return peripheralsRetrofitAPI.updateSensorDetails(peripheralId,paripheralsRequest)
    }
    fun deletePheripheralsDetails(paripheralsId:Int):Single<ZalvoVelCommonResponse>{
        return peripheralsRetrofitAPI.deleteDeviceDetails(paripheralsId)
    }
    /**
     * Calls the same path with no paging query and reads the peripheralList field instead of
     * listOfPeripheralsInfo.
     */
    fun getPeripheralsListNew(): Single<List<PeripheralsInfo>> {
        return peripheralsRetrofitAPI.getPeripheralList()
            .map { it.peripheralList ?: listOf() }
    }

}
