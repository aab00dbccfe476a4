/*
 * Declares the HTTP endpoints for sensors, parameters, alarms, peripherals, Wi-Fi registration and
 * device software as Retrofit methods that return RxJava Singles. Retrofit generates the
 * implementation, and each request runs when its Single is subscribed. Paths without a leading
 * slash resolve against the Retrofit base URL. Every endpoint except the two software ones carries
 * ErrorType with SensorErrorResponse.
 */
package com.zalvovel.sensor.api.sensor

import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.device.model.DeviceVersion
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
import com.zalvovel.sensor.api.sensor.model.AlertResponse
import com.zalvovel.sensor.api.sensor.model.ParamInfoResponse
import com.zalvovel.sensor.api.sensor.model.SensorDetailsResponse
import com.zalvovel.sensor.api.sensor.model.SensorResponse
import com.zalvovel.sensor.api.sensor.model.SensorUpdateRequest
import com.zalvovel.sensor.api.sensor.model.WIFIRequest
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

interface SensorRetrofitAPI {

    /**
     * per_page and page default to 50 and 1, so a call without arguments asks only for the first
     * 50 sensors; later pages need explicit values.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/sensor/sensors")
    fun getSensorList(@Query("per_page") perPage: Int = 50, @Query("page") page: Int = 1): Single<SensorResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/sensor/params")
    fun getParamList(@Query("per_page") perPage: Int = 50, @Query("page") page: Int = 1): Single<ParamInfoResponse>

    /**
     * The sensor id fills the {device} segment, so 7 gives admin/sensor/alarms/7.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/sensor/alarms/{device}")
    fun getAlertList(@Path("device") sensorId: Int): Single<AlertResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/sensor/sensors/{device}")
    fun getDeviceDetails(@Path("device") deviceId: Int): Single<SensorDetailsResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/sensor/peripherals/{peripheral}")
    fun getPeripheralsDetails(@Path("peripheral") peripheralId: Int): Single<PeripheralsDetailsResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @POST("devices/wifi")
    fun addWifiDevice(@Body wifiRequest: WIFIRequest): Single<ZalvoVelCommonResponse>

    /**
     * Uses the same path as getDeviceDetails and deleteSensorDetails, where the HTTP verb picks
     * the action; the update request is serialized as the body.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @PUT("admin/sensor/sensors/{device}")
    fun updateSensorDetails(@Path("device") sensorId: Int, @Body sensorUpdateDetails: SensorUpdateRequest): Single<ZalvoVelCommonResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @DELETE("admin/sensor/sensors/{device}")
    fun deleteSensorDetails(@Path("device") sensorId: Int): Single<ZalvoVelCommonResponse>

    @GET("admin/devices/{device}/software")
    fun getDeviceSoftwareVersion(@Path("device") deviceId: Int): Single<DeviceVersion>

    /**
     * A POST with no body to the same path that getDeviceSoftwareVersion reads, told apart only by
     * the HTTP method.
     */
    @POST("admin/devices/{device}/software")
    fun updateDeviceSoftwareVersion(@Path("device") deviceId: Int): Single<ZalvoVelCommonResponse>
}
