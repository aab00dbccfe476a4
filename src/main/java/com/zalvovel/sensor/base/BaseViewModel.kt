/*
 * ViewModel base with a loadingState flag that starts false. It also holds a subscription
 * container: either autoDispose form fills it, and onCleared disposes everything in it.
 */
package com.zalvovel.sensor.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val loadingState = MutableLiveData(false)

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

    @JvmName("autoDisposeDisposable")
    fun autoDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
