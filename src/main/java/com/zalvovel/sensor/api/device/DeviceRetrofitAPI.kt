/*
 * Declares the Retrofit endpoints for storing, listing, updating and deleting devices and for
 * their software versions, each returning an RxJava Single. Most calls carry an ErrorType
 * annotation naming SensorErrorResponse; the two software endpoints do not. List calls default to
 * page 1 with 50 per page, and DeviceRepository never overrides these values.
 */
package com.zalvovel.sensor.api.device

import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.device.model.DeviceListResponse
import com.zalvovel.sensor.api.device.model.DeviceUpdateRequest
import com.zalvovel.sensor.api.device.model.DeviceVersion
import com.zalvovel.sensor.api.device.model.StoreDeviceRequest
import com.zalvovel.sensor.api.device.model.WifiDeviceListResponse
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

interface DeviceRetrofitAPI {

    @ErrorType(type = SensorErrorResponse::class)
    @POST("admin/devices/bluetooth")
    fun saveDevice(
        @Body storeDeviceRequest: StoreDeviceRequest
    ): Single<ZalvoVelCommonResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/amds/devices")
    fun getListOfSaveDevice(
        @Query("per_page") perPage: Int = 50,
        @Query("page") page: Int = 1
    ): Single<DeviceListResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL, unlike the relative paths around it.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @GET("/api/admin/devices/list")
    fun getListOfSaveWifiDevice(
        @Query("per_page") perPage: Int = 50,
        @Query("page") page: Int = 1
    ): Single<WifiDeviceListResponse>

    /**
     * Builds a filter query: by default the "code" column is matched against deviceCode, so a call
     * with deviceCode "X" sends filtered[0][id]=code and filtered[0][value]=X.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/amds/devices")
    fun getSaveDeviceWithFilterDeviceCode(
        @Query("per_page") perPage: Int = 50,
        @Query("page") page: Int = 1,
        @Query("filtered[0][id]") id: String = "code",
        @Query("filtered[0][value]") deviceCode: String
    ): Single<DeviceListResponse>

    /**
     * The user id goes into the path; DeviceRepository takes it from the logged-in user cache.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/izi-home/devices/{user}")
    fun getListOfDevices(
        @Path("user") userId: Int,
        @Query("per_page") perPage: Int = 50,
        @Query("page") page: Int = 1
    ): Single<DeviceListResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/amds/detached")
    fun getListOfDetachedDevice(
        @Query("per_page") perPage: Int = 50,
        @Query("page") page: Int = 1
    ): Single<DeviceListResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @PUT("admin/amds/devices/{device}")
    fun updateDevice(
        @Path("device") deviceId: Int,
        @Body deviceUpdateRequest: DeviceUpdateRequest
    ): Single<ZalvoVelCommonResponse>

    @ErrorType(type = SensorErrorResponse::class)
    @DELETE("admin/amds/devices/{device}")
    fun deleteDevice(
        @Path("device") deviceId: Int
    ): Single<ZalvoVelCommonResponse>

    /**
     * Called once per device when DeviceRepository builds its version-enriched lists.
     */
    @GET("admin/devices/{device}/software")
    fun getDeviceSoftwareVersion(
        @Path("device") deviceId: Int
    ): Single<DeviceVersion>

    /**
     * Posts with no body; the device id in the path selects the target.
     */
    @POST("admin/devices/{device}/software")
    fun updateDeviceSoftwareVersion(
        @Path("device") deviceId: Int
    ): Single<ZalvoVelCommonResponse>
}
