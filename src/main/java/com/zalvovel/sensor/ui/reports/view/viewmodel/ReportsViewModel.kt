/*
 * Exposes one observable state stream per report kind and fills it from the repository. Each load
 * method subscribes to one repository request and pushes a loading flag before the request starts.
 * It then pushes the result or an error message, followed by the cleared loading flag. Every
 * subject is private and only its hidden Observable is public, so views can observe but not emit.
 * Every stream except the parameter list is a PublishSubject, so a view must subscribe before
 * calling a load method or it misses that call's events.
 */
package com.zalvovel.sensor.ui.reports.view.viewmodel

import com.zalvovel.sensor.api.reports.ReportsRepository
import com.zalvovel.sensor.api.reports.model.MeasurementRequest
import com.zalvovel.sensor.base.BaseViewModel
import com.zalvovel.sensor.base.network.model.ErrorResult
import com.zalvovel.sensor.base.rxjava.subscribeWithErrorPars
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The repository is the only data source here; each public method maps one repository call onto
 * one subject.
 */
class ReportsViewModel constructor(private val reportsRepository: ReportsRepository) : BaseViewModel() {

    private val reportInfoStateSubject = PublishSubject.create<ReportsInfoState>()
    val reportsInfoState: Observable<ReportsInfoState> = reportInfoStateSubject.hide()

    private val pariodsInfoStateSubject = PublishSubject.create<PeriodPointInfoState>()
    val pariodsInfoState: Observable<PeriodPointInfoState> = pariodsInfoStateSubject.hide()

    private val dewPointInfoStateSubject = PublishSubject.create<ReportsDewPointInfoState>()
    val dewPointInfoState: Observable<ReportsDewPointInfoState> = dewPointInfoStateSubject.hide()

    /**
     * Unlike the others, this BehaviorSubject replays its latest state to each new subscriber. A
     * view that subscribes after getSensorParamListData has finished still gets the parameter
     * list, or the last loading flag.
     */
    private val paramInfoStateSubject = BehaviorSubject.create<ReportsInfoState>()
    val paramInfoState: Observable<ReportsInfoState> = paramInfoStateSubject.hide()

    private val comfortRangeInfoStateSubject = PublishSubject.create<ReportsComfortRangeInfoState>()
    val comfortRangeInfoState: Observable<ReportsComfortRangeInfoState> = comfortRangeInfoStateSubject.hide()

    /**
     * Measurement results reuse the comfort range state type, so observers of measumentInfoState
     * recognise a measurement payload by its MeasurementsDataResponse case.
     */
    private val measumentInfoStateSubject = PublishSubject.create<ReportsComfortRangeInfoState>()
    val measumentInfoState: Observable<ReportsComfortRangeInfoState> = measumentInfoStateSubject.hide()

    private fun loadReportsList(sensorId: Int) {
        val reportSingle = reportsRepository.getReportsList(sensorId)
            .doOnSubscribe { reportInfoStateSubject.onNext(ReportsInfoState.LoadingSate(true)) }
            .doAfterTerminate { reportInfoStateSubject.onNext(ReportsInfoState.LoadingSate(false)) }

        autoDispose(
            reportSingle.subscribeWithErrorPars({
                reportInfoStateSubject.onNext(ReportsInfoState.ReportResponse(it))
            }, {
                if (it is ErrorResult.ErrorMessage) {
                    Timber.e(it.errorMessage)
                    reportInfoStateSubject.onNext(ReportsInfoState.ErrorMessage(it.errorMessage))
                } else if (it is ErrorResult.ErrorThrowable) {
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * On success, events arrive as LoadingSate(true), ReportDewPointResponse, LoadingSate(false),
     * because doAfterTerminate runs only after the result callback has returned. If the
     * subscription is disposed before the request ends, the false flag is not emitted.
     */
    fun loadDewPointReports(sensorId: Int) {
        val dewPointSingle = reportsRepository.getDewPointData(sensorId)
            .doOnSubscribe { dewPointInfoStateSubject.onNext(ReportsDewPointInfoState.LoadingSate(true)) }
            .doAfterTerminate { dewPointInfoStateSubject.onNext(ReportsDewPointInfoState.LoadingSate(false)) }

        autoDispose(
            dewPointSingle.subscribeWithErrorPars({
                dewPointInfoStateSubject.onNext(ReportsDewPointInfoState.ReportDewPointResponse(it))
            }, {
                // A message error is logged and forwarded to the view. A throwable error is only
                // logged, so observers then see nothing but the cleared loading flag.
                if (it is ErrorResult.ErrorMessage) {
                    Timber.e(it.errorMessage)
                    dewPointInfoStateSubject.onNext(ReportsDewPointInfoState.ErrorMessage(it.errorMessage))
                } else if (it is ErrorResult.ErrorThrowable) {
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * Emits the same ReportsInfoState type as reportsInfoState, but on the separate replaying
     * paramInfoStateSubject.
     */
    fun getSensorParamListData() {
        val paramSingle = reportsRepository.getParamList()
            .doOnSubscribe { paramInfoStateSubject.onNext(ReportsInfoState.LoadingSate(true)) }
            .doAfterTerminate { paramInfoStateSubject.onNext(ReportsInfoState.LoadingSate(false)) }
        autoDispose(
            paramSingle.subscribeWithErrorPars({
                paramInfoStateSubject.onNext(ReportsInfoState.SensorParamInfoList(it))
            }, {
                // Unlike the other loaders, a message error here is forwarded without being
                // logged.
                if (it is ErrorResult.ErrorMessage) {
                    paramInfoStateSubject.onNext(
                        ReportsInfoState.ErrorMessage(
                            it.errorMessage
                        )
                    )
                } else if (it is ErrorResult.ErrorThrowable) {
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * Takes no sensor id, since the periods request has no parameters; its result arrives as
     * PeriodsResponse.
     */
    fun loadPeriods() {
        val pariodsSingle = reportsRepository.getPeriodsData()
            .doOnSubscribe { pariodsInfoStateSubject.onNext(PeriodPointInfoState.LoadingSate(true)) }
            .doAfterTerminate { pariodsInfoStateSubject.onNext(PeriodPointInfoState.LoadingSate(false)) }

        autoDispose(
            pariodsSingle.subscribeWithErrorPars({
                pariodsInfoStateSubject.onNext(PeriodPointInfoState.PeriodsResponse(it))
            }, {
                if (it is ErrorResult.ErrorMessage) {
                    Timber.e(it.errorMessage)
                    pariodsInfoStateSubject.onNext(PeriodPointInfoState.ErrorMessage(it.errorMessage))
                } else if (it is ErrorResult.ErrorThrowable) {
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * Calling this again while a request is still running starts a second subscription without
     * cancelling the first. The stream can then carry two interleaved loading and response
     * sequences.
     */
    fun loadComfortRangeReports(sensorId: Int) {
        val comfortRangeSingle = reportsRepository.getComfortRange(sensorId)
            .doOnSubscribe { comfortRangeInfoStateSubject.onNext(ReportsComfortRangeInfoState.LoadingSate(true)) }
            .doAfterTerminate { comfortRangeInfoStateSubject.onNext(ReportsComfortRangeInfoState.LoadingSate(false)) }

        autoDispose(
            comfortRangeSingle.subscribeWithErrorPars({
                comfortRangeInfoStateSubject.onNext(ReportsComfortRangeInfoState.ReportComfortRangeResponse(it))
            }, {
                if (it is ErrorResult.ErrorMessage) {
                    Timber.e(it.errorMessage)
                    comfortRangeInfoStateSubject.onNext(ReportsComfortRangeInfoState.ErrorMessage(it.errorMessage))
                } else if (it is ErrorResult.ErrorThrowable) {
                    Timber.e(it.throwable)
                }
            })
        )
    }

    /**
     * The request object goes to the repository unchanged, alongside the sensor id; this method
     * neither checks nor alters it.
     */
    fun loadMeasurementReports(sensorId: Int, measurementRequest: MeasurementRequest) {
        val measurementSingle = reportsRepository.getMeasurementData(sensorId, measurementRequest)
            .doOnSubscribe { measumentInfoStateSubject.onNext(ReportsComfortRangeInfoState.LoadingSate(true)) }
            .doAfterTerminate { measumentInfoStateSubject.onNext(ReportsComfortRangeInfoState.LoadingSate(false)) }

        autoDispose(
            measurementSingle.subscribeWithErrorPars({
                measumentInfoStateSubject.onNext(ReportsComfortRangeInfoState.MeasurementsDataResponse(it))
            }, {
                // Same error split as the other loaders: only ErrorMessage produces a state the
                // view can display.
                if (it is ErrorResult.ErrorMessage) {
                    Timber.e(it.errorMessage)
                    measumentInfoStateSubject.onNext(ReportsComfortRangeInfoState.ErrorMessage(it.errorMessage))
                } else if (it is ErrorResult.ErrorThrowable) {
                    Timber.e(it.throwable)
                }
            })
        )
    }
}
