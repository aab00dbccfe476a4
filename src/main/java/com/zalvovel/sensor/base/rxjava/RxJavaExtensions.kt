package com.zalvovel.sensor.base.rxjava

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import com.zalvovel.sensor.base.network.model.ErrorResult
import com.zalvovel.sensor.base.network.model.SensorErrorResponse
import com.zalvovel.sensor.base.network.parseRetrofitException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

// Extension forms. The plain-function forms with the same names live in RxJavaFunctions.kt: both
// compile to the same JVM signatures, so they need separate file classes.

private const val THROTTLE_CLICKS_MILLISECONDS = 500L

/**
 * Clicks on this view, at most one per THROTTLE_CLICKS_MILLISECONDS; taps inside that window are
 * dropped. Subscribe on the main thread, as for any click listener.
 */
fun View.throttleClicks(): Observable<Unit> {
    return clicks().throttleFirst(THROTTLE_CLICKS_MILLISECONDS, TimeUnit.MILLISECONDS)
}

fun Disposable.autoDispose(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * Delivers items on the main thread. An error is only logged, so a failing stream never crashes
 * the app through the default error handler.
 */
infix fun <T> Observable<T>.subscribeAndObserveOnMainThread(onNext: (T) -> Unit): Disposable {
    return observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { Timber.e(it) })
}

fun <T> Observable<T>.subscribeOnIoAndObserveOnMainThread(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { onError(it) })
}

fun <T> Single<T>.subscribeOnIoAndObserveOnMainThread(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onSuccess(it) }, { onError(it) })
}

fun <T> Observable<T>.subscribeOnIoAndObserveOnIo(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable {
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe({ onNext(it) }, { onError(it) })
}

/**
 * Subscribes on the current schedulers (add subscribeOn/observeOn before it when needed) and hands
 * failures over already parsed: a server error body with a message becomes
 * ErrorResult.ErrorMessage (e.g. "Unauthenticated."), anything else ErrorResult.ErrorThrowable.
 */
fun <T> Single<T>.subscribeWithErrorPars(
    success: (T) -> Unit,
    error: (ErrorResult) -> Unit
): Disposable {
    return subscribe({ success(it) }, { throwable ->
        val sensorErrorResponse = throwable.parseRetrofitException<SensorErrorResponse>()
        val message = sensorErrorResponse?.message
        if (message != null) {
            error(ErrorResult.ErrorMessage(message, sensorErrorResponse = sensorErrorResponse))
        } else {
            error(ErrorResult.ErrorThrowable(throwable))
        }
    })
}

/**
 * Emits only while the subscriber is still there; after disposal the value is dropped.
 */
fun <T : Any> SingleEmitter<T>.onSafeSuccess(value: T) {
    if (!isDisposed) {
        onSuccess(value)
    }
}

/**
 * Emits only while the subscriber is still there; after disposal the error is dropped instead of
 * reaching the global error handler.
 */
fun <T> SingleEmitter<T>.onSafeError(throwable: Throwable) {
    tryOnError(throwable)
}
