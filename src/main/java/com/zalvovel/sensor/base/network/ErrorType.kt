/*
 * Runtime annotation naming the class an HTTP error body is parsed into.
 */
package com.zalvovel.sensor.base.network

import kotlin.annotation.AnnotationRetention
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorType(
    val type: KClass<*>
)
