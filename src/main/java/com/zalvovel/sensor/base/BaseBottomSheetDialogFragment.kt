/*
 * Bottom sheet base that collects subscriptions registered through autoDispose and disposes them
 * all in onDestroy. The lifecycle override only returns the inherited lifecycle.
 */
package com.zalvovel.sensor.base

import androidx.lifecycle.Lifecycle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val compositeDisposable = CompositeDisposable()

    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun getLifecycle(): Lifecycle = super.getLifecycle()
}
