package com.zalvovel.sensor.base.rxjava

import android.view.View
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

// Plain-function forms of the extensions in RxJavaExtensions.kt, for call sites that pass the
// receiver as the first argument. Kept in their own file because each has the same JVM signature
// as its extension twin.

/**
 * Same as view.throttleClicks(). Never returns null; the nullable type lets item views chain it
 * with ?. as they do.
 */
fun throttleClicks(view: View): Observable<Unit>? {
    return view.throttleClicks()
}

fun autoDispose(disposable: Disposable, compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(disposable)
}

fun <T> subscribeAndObserveOnMainThread(observable: Observable<T>, onNext: (T) -> Unit): Disposable {
    return observable.subscribeAndObserveOnMainThread(onNext)
}
