/*
 * Exception that carries a parsed HTTP error body alongside the original failure.
 * asRetrofitException is called by the Rx call adapter wrapper for each stream error. The body is
 * converted into the annotated class with the Retrofit instance's own converters only when the
 * service method has ErrorType and the failure is an HttpException. Any other failure is returned
 * unchanged.
 */
package com.zalvovel.sensor.base.network

import java.io.IOException
import kotlin.jvm.java
import kotlin.reflect.KClass
import retrofit2.HttpException
import retrofit2.Retrofit

class RetrofitException(
    val error: Any?,
    message: String = "",
    val exception: Throwable
) : RuntimeException(message, exception) {

    companion object {
        @Throws(IOException::class)
        private fun parseError(
            retrofit: Retrofit,
            httpException: HttpException,
            kClass: KClass<out Any>
        ): Any? {

            // A successful response has no error body to parse, so error stays null.
            if (httpException.response() != null && httpException.response()!!.isSuccessful) {
                return null
            }

            // With no response or no error body, error is null, but the caller still wraps the
            // exception.
            val apiErrorBody = httpException.response()?.errorBody() ?: return null

            // The body goes through Retrofit's registered converter, so a body that doesn't fit
            // the class can make convert throw.
            return retrofit.responseBodyConverter<Any>(
                kClass.java,
                arrayOf()
            )
                .convert(apiErrorBody)
        }

        fun asRetrofitException(
            annotations: Array<Annotation>,
            retrofit: Retrofit,
            throwable: Throwable
        ): Throwable {
            val type = annotations.firstOrNull { annotation ->
                return@firstOrNull annotation is ErrorType
            } as? ErrorType
            // Without ErrorType on the method, even an HttpException passes through unwrapped.
            if (type != null) {
                // We had non-200 http error
                if (throwable is HttpException) {
                    val error = parseError(retrofit, throwable, type.type)
                    return RetrofitException(error, throwable.message(), throwable)
                }
            }
            return throwable
        }
    }
}
