/*
 * Retrofit endpoints that talk directly to the local transmitter over plain HTTP. A GET of /host
 * returns string arrays keyed by name, and a POST to /save sends a device's Wi-Fi details as a
 * JSON body.
 */
package com.zalvovel.sensor.api.local

import com.zalvovel.sensor.api.local.model.SaveDeviceRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TransmitterRetrofitAPI {
    // The transmitter's address (host or host:port) is the setting sensor.transmitter.address.
    @GET
    fun getLocalWifiNetwork(
        @Url url: String = "http://${System.getProperty("sensor.transmitter.address", "192.168.4.1")}/host"
    ): Single<Map<String, Array<String>?>>

    @POST
    fun saveConnectedDevice(
        @Body saveDeviceRequest: SaveDeviceRequest,
        @Url url: String = "http://${System.getProperty("sensor.transmitter.address", "192.168.4.1")}/save"
    ): Single<Response<ResponseBody>>
}
