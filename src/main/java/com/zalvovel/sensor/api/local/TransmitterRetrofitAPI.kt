package com.zalvovel.sensor.api.local

import com.zalvovel.sensor.api.local.model.SaveDeviceRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TransmitterRetrofitAPI {
    @GET("http://192.168.4.1/host")
    fun getLocalWifiNetwork(): Single<Map<String, Array<String>?>>

    @POST("http://192.168.4.1/save")
    fun saveConnectedDevice(
        @Body saveDeviceRequest: SaveDeviceRequest
    ): Single<Response<ResponseBody>>
}
