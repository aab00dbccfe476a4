/*
 * Retrofit call adapter factory that delegates to RxJava2's factory and decorates each stream it
 * produces so errors pass through RetrofitException.asRetrofitException. get asks the delegate
 * first. For return types the delegate handles, the returned wrapper keeps the method's
 * annotations and the Retrofit instance, so the mapper can find ErrorType and a body converter
 * later. Single, Observable and Completable get an error mapping; any other stream type is
 * returned unchanged.
 */
package com.zalvovel.sensor.base.network

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxErrorHandlingCallAdapterFactory private constructor(
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val wrapped = rxJava2CallAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return RxCallAdapterWrapper(annotations, retrofit, wrapped)
    }

    class RxCallAdapterWrapper<R>
    /**
     * Constructs an RxCallAdapterWrapper.
     *
     * @param annotations the annotations on the service interface method
     * @param retrofit    the Retrofit instance from service
     * @param wrapped     the wrapped CallAdapter instance
     */
    constructor(
        private val annotations: Array<Annotation>,
        private val retrofit: Retrofit,
        private val wrapped: CallAdapter<R, *>
    ) : CallAdapter<R, Any> {

        /**
         * Delegating keeps the body type the same, so Retrofit's converter still sees the method's
         * declared element type.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        override fun adapt(call: Call<R>): Any? {
            var adapter: Any = wrapped.adapt(call)!!
            if (adapter is Single<*>) {
                // onErrorResumeNext replaces each error with the mapped throwable, while values
                // and completion pass through untouched.
                adapter = adapter.onErrorResumeNext(Function { e -> Single.error(RetrofitException.asRetrofitException(annotations, retrofit, e)) })
            } else if (adapter is Observable<*>) {
                adapter = adapter.onErrorResumeNext(Function { e -> Observable.error(RetrofitException.asRetrofitException(annotations, retrofit, e)) })
            } else if (adapter is Completable) {
                adapter = adapter.onErrorResumeNext(Function { e -> Completable.error(RetrofitException.asRetrofitException(annotations, retrofit, e)) })
            }
            // Other types from the delegate, such as Flowable or Maybe, are returned without error
            // mapping.
            return adapter
        }
    }

    companion object {

        /**
         * Returns an instance which creates asynchronous observables. Applying
         * [Observable.subscribeOn] has no effect on stream types created by this factory.
         */
        fun createAsync(): RxErrorHandlingCallAdapterFactory {
            // Async means the delegate enqueues each call on OkHttp's dispatcher, not on the
            // subscribing thread.
            return RxErrorHandlingCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        }
    }
}
