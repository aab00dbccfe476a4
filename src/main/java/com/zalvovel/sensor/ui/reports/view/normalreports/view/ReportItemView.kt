/*
 * A list row that inflates custom_report_item into itself and reports taps on its card as the
 * row's position through itemClick. A caller must call bind each time the row is shown or reused.
 * bind drops earlier click subscriptions first, so a recycled row emits only its latest position.
 */
package com.zalvovel.sensor.ui.reports.view.normalreports.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.reports.model.ReportsResponse
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomReportItemBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ReportItemView (context: Context) : ConstraintLayout(context) {
    private var itemViewBinding: CustomReportItemBinding? = null
    private val itemClickSubject = PublishSubject.create<Int>()
    /**
     * hide() exposes the subject only as an Observable, so outside code can listen but cannot push
     * values.
     */
    var itemClick: Observable<Int> = itemClickSubject.hide()
    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        itemViewBinding = CustomReportItemBinding.bind(
            View.inflate(
                context,
                R.layout.custom_report_item,
                this
            )
        )
    }

    fun bind(position: Int, reportsResponse: ReportsResponse){
        // Without this clear, a recycled row would keep old subscriptions and emit several
        // positions per tap.
        compositeDisposable.clear()
        itemViewBinding?.apply {
            // The safe calls mean no subscription is made when the binding or the card is null.
            reportsCardView?.throttleClicks()?.subscribe {
                itemClickSubject.onNext(position)
            }?.autoDispose(compositeDisposable)
        }
    }
}
