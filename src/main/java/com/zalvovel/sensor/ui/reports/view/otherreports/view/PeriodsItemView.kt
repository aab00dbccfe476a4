/*
 * A row showing a PediodInfo's key and value that emits the bound entry when its container is
 * tapped. inflateUi runs once at construction. bind may run many times as the row is recycled, and
 * each time it clears the old click subscription before subscribing with the new entry.
 */
package com.zalvovel.sensor.ui.reports.view.otherreports.view

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.reports.model.PediodInfo
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomPeriodsItemBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PeriodsItemView(context: Context) : ConstraintLayout(context) {
    /**
     * Assigned in inflateUi at construction, before any bind.
     */
    private var beaconViewBinding: CustomPeriodsItemBinding? = null
    private val itemClickSubject = PublishSubject.create<PediodInfo>()
    var itemClick: Observable<PediodInfo> = itemClickSubject.hide()

    /**
     * Holds only the current click subscription, which is cleared on every bind.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout's children are added under this view, and the binding is then made from it.
        val view = inflate(context, R.layout.custom_periods_item, this)
        beaconViewBinding = CustomPeriodsItemBinding.bind(view)
    }

    fun bind(position: Int, pediodInfo: PediodInfo) {
        // Clearing first keeps a recycled row from emitting both the old and the new entry on one
        // tap.
        compositeDisposable.clear()
        beaconViewBinding?.periodKeyTextView?.text = pediodInfo.key
        beaconViewBinding?.periodValueTextView?.text = pediodInfo.value
        beaconViewBinding?.constrainMenu?.apply {
            throttleClicks()
                .subscribe {
                    itemClickSubject.onNext(pediodInfo)
                }
                .autoDispose(compositeDisposable)
        }
    }
}
