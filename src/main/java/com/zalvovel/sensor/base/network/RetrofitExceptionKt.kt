/*
 * Extension helpers that pull a typed error body out of a RetrofitException; otherwise they log
 * the throwable and return null.
 */
@file:JvmName("RetrofitExceptionKt")

package com.zalvovel.sensor.base.network

import com.zalvovel.sensor.base.network.model.SensorErrorResponse
import timber.log.Timber

fun Throwable.parseRetrofitException(): SensorErrorResponse? {
    if (this is RetrofitException && error is SensorErrorResponse) {
        return error
    }
    Timber.e(this)
    return null
}

/**
 * The reified T makes the is check real at runtime.
 */
inline fun <reified T : Any> Throwable.parseRetrofitException(): T? {
    if (this is RetrofitException && error is T) {
        return error as T
    }
    Timber.e(this)
    return null
}
