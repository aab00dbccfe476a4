/*
 * Retrofit interface that declares the report HTTP calls, each returning an RxJava Single resolved
 * against the base URL of the Retrofit instance that creates it. Device-scoped paths substitute
 * the given id into the device segment, whatever the Kotlin parameter is named. Every method
 * carries an ErrorType annotation naming SensorErrorResponse.
 */
package com.zalvovel.sensor.api.reports

import com.zalvovel.sensor.api.reports.model.ConfortRangeResponse
import com.zalvovel.sensor.api.reports.model.DewPointResponse
import com.zalvovel.sensor.api.reports.model.MeasurementRequest
import com.zalvovel.sensor.api.reports.model.MeassurementsData
import com.zalvovel.sensor.api.reports.model.PeriodResponse
import com.zalvovel.sensor.api.reports.model.ReportsResponse
import com.zalvovel.sensor.api.sensor.model.ParamInfoResponse
import com.zalvovel.sensor.base.network.ErrorType
import com.zalvovel.sensor.base.network.model.SensorErrorResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReportsRetrofitAPI {

    @GET("admin/sensor/reports/{device}")
    @ErrorType(type = SensorErrorResponse::class)
    fun getReportsList(@Path("device") deviceId: Int): Single<ReportsResponse>

    /**
     * POST because the measurement filter travels as the request body, serialized by the Retrofit
     * converter. The reply is an envelope whose list the repository unwraps.
     */
    @POST("admin/sensor/reports/{device}/periods")
    @ErrorType(type = SensorErrorResponse::class)
    fun getMeasurementDetails(
        @Path("device") deviceId: Int,
        @Body measurementRequest: MeasurementRequest
    ): Single<MeassurementsData>


    @GET("admin/sensor/reports/{device}/dew-point")
    @ErrorType(type = SensorErrorResponse::class)
    fun getDewPointdata(@Path("device") sensorId: Int): Single<DewPointResponse>


    @GET("admin/sensor/periods")
    @ErrorType(type = SensorErrorResponse::class)
    fun getPeriodsdata(): Single<PeriodResponse>

    @GET("admin/sensor/reports/{device}/comfort-range")
    @ErrorType(type = SensorErrorResponse::class)
    fun getConfortRange(@Path("device") sensorId: Int): Single<ConfortRangeResponse>


    /**
     * With no arguments, the call requests admin/sensor/params?per_page=50&page=1. Any later pages
     * are fetched only when page is passed explicitly.
     */
    @GET("admin/sensor/params")
    @ErrorType(type = SensorErrorResponse::class)
    fun getParamList(
        @Query("per_page") perPage: Int = 50, @Query("page") page: Int = 1
    ): Single<ParamInfoResponse>
}
