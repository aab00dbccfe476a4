/*
 * Shows one report details row and emits its position when tapped. The layout is inflated and
 * bound in the constructor. bind replaces the click subscription, and clicks go into a private
 * subject that callers read through itemClick.
 */
package com.zalvovel.sensor.ui.reports.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomReportDetailsItemsBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ReportDetailsItemView(context: Context) : ConstraintLayout(context) {

    private lateinit var itemViewBinding: CustomReportDetailsItemsBinding

    private val itemClickSubject: PublishSubject<Int> = PublishSubject.create()
    var itemClick: Observable<Int> = itemClickSubject.hide()

    /**
     * Holds only the click subscription from the most recent bind.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        itemViewBinding = CustomReportDetailsItemsBinding.bind(
            inflate(context, R.layout.custom_report_details_items, this)
        )
    }

    @SuppressLint("CheckResult")
    fun bind(position: Int) {
        // Clearing first drops the subscription from any earlier bind. A row bound at 1 and then
        // at 4 emits only 4, once per click.
        compositeDisposable.clear()
        itemViewBinding.constrainReportDetails.throttleClicks()
            .subscribe {
                // position is captured when bind runs, so the emitted value is the one this call
                // received.
                itemClickSubject.onNext(position)
            }.autoDispose(compositeDisposable)

    }
}
