/*
 * Sealed failure type: either a message with optional parsed error bodies, or a caught throwable.
 */
package com.zalvovel.sensor.base.network.model

sealed class ErrorResult {
    data class ErrorMessage(
        val errorMessage: String,
        val sensorErrorResponse: SensorErrorResponse? = null,
        val registerErrorResponse: RegisterErrorResponse? = null
    ) : ErrorResult()

    data class ErrorThrowable(
        val throwable: Throwable
    ) : ErrorResult()
}
