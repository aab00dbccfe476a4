/*
 * Thin layer over the report endpoints that hands RxJava Singles to callers. Three calls pass the
 * response through unchanged. The other three take the list out of the response envelope and
 * substitute an empty list when it is missing, so subscribers get a list rather than null.
 */
package com.zalvovel.sensor.api.reports

import com.zalvovel.sensor.api.reports.model.ConfortRangeResponse
import com.zalvovel.sensor.api.reports.model.DewPointResponse
import com.zalvovel.sensor.api.reports.model.MeasurementRequest
import com.zalvovel.sensor.api.reports.model.PediodInfo
import com.zalvovel.sensor.api.reports.model.ReportsInfo
import com.zalvovel.sensor.api.reports.model.ReportsResponse
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import io.reactivex.Single

class ReportsRepository(private val reportsRetrofitAPI: ReportsRetrofitAPI) {

    fun getReportsList(sensorId: Int): Single<ReportsResponse> =
        reportsRetrofitAPI.getReportsList(sensorId)

    fun getMeasurementData(
        sensorId: Int,
        measurementRequest: MeasurementRequest
    ): Single<List<ReportsInfo>> =
        reportsRetrofitAPI.getMeasurementDetails(sensorId, measurementRequest)
            .map { it.meassurementList.orEmpty() }

    fun getDewPointData(deviceId: Int): Single<DewPointResponse> =
        reportsRetrofitAPI.getDewPointdata(deviceId)

    fun getPeriodsData(): Single<List<PediodInfo>> =
        reportsRetrofitAPI.getPeriodsdata().map { it.data.orEmpty() }

    fun getComfortRange(deviceId: Int): Single<ConfortRangeResponse> =
        reportsRetrofitAPI.getConfortRange(deviceId)

    /**
     * Uses the endpoint's default query values, so this always requests page 1 with 50 entries per
     * page.
     */
    fun getParamList(): Single<List<SettingInfo>> =
        reportsRetrofitAPI.getParamList().map { it.paramListData.orEmpty() }
}
