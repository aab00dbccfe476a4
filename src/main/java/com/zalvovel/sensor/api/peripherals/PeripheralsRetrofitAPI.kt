/*
 * Retrofit declarations for the peripherals admin endpoints, each returning an RxJava Single and
 * tagged with SensorErrorResponse through ErrorType. Relative paths resolve against the base URL
 * of the Retrofit instance that creates this interface, and {peripheral} or {device} is filled
 * from the Int argument.
 */
package com.zalvovel.sensor.api.peripherals

import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.peripherals.model.PeriPheralsRequest
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsListResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsResponse
import com.zalvovel.sensor.api.sensor.model.SensorDetailsResponse
import com.zalvovel.sensor.base.network.ErrorType
import com.zalvovel.sensor.base.network.model.SensorErrorResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PeripheralsRetrofitAPI {

    @ErrorType(SensorErrorResponse::class)
    @GET("admin/sensor/peripherals-list")
    fun getPeripheralsList(@Query("per_page") perPage: Int = 50, @Query("page") page: Int = 1): Single<PeripheralsResponse>

    @ErrorType(SensorErrorResponse::class)
    @POST("admin/sensor/peripherals")
    fun savePeripherals(@Body peripherals: PeriPheralsRequest): Single<ZalvoVelCommonResponse>

    @ErrorType(SensorErrorResponse::class)
    @GET("admin/sensor/peripherals/{peripheral}")
    fun getPeripheralsDetails(@Path("peripheral") peripheralId: Int): Single<PeripheralsDetailsResponse>

    @ErrorType(SensorErrorResponse::class)
    @PUT("admin/sensor/peripherals/{peripheral}")
    fun updateSensorDetails(@Path("peripheral") peripheralId: Int,
                            @Body peripherals: PeriPheralsRequest):Single<ZalvoVelCommonResponse>

    @ErrorType(SensorErrorResponse::class)
    @DELETE("admin/sensor/peripherals/{peripheral}")
    fun deleteDeviceDetails(@Path("peripheral") peripheralId: Int):Single<ZalvoVelCommonResponse>

    @ErrorType(SensorErrorResponse::class)
    @GET("admin/sensor/sensors/{device}")
    fun getDeviceDetails(@Path("device") deviceId: Int):Single<SensorDetailsResponse>

    @ErrorType(SensorErrorResponse::class)
    @GET("admin/sensor/peripherals-list")
    fun getPeripheralList(): Single<PeripheralsListResponse>
}
