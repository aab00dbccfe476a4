/*
 * Base for ConstraintLayout views that hold RxJava subscriptions. The constructor subscribes the
 * view to its host's lifecycle, and subclasses register each Disposable with autoDispose. Every
 * registered subscription is disposed when the host reaches ON_DESTROY or when a subclass calls
 * destroy.
 */
package com.zalvovel.sensor.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class ConstraintLayoutWithLifecycle : ConstraintLayout, LifecycleObserver {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Construction throws if the context is not one of the lifecycle owner types matched below, so
     * this view must be inflated with such a context.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        when (context) {
            is AppCompatActivity -> context.lifecycle.addObserver(this)
            is Fragment -> context.lifecycle.addObserver(this)
            else -> throw Exception("Parent was not a lifecycle owner")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // clear disposes the held subscriptions but keeps the container open, so autoDispose still
        // works afterwards.
        compositeDisposable.clear()
    }

    protected fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

    protected fun destroy() {
        compositeDisposable.clear()
    }
}
