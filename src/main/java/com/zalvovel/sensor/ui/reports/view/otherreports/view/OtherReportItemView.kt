/*
 * A list row that shows one ReportsInfo's value and creation time and reports taps on its card.
 * Each bind clears the previous click subscription and subscribes again with the newly bound item.
 * A recycled row therefore emits, through itemClick, the item it currently shows.
 */
package com.zalvovel.sensor.ui.reports.view.otherreports.view

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.reports.model.ReportsInfo
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomOtherReportItemBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class OtherReportItemView(context: Context) : ConstraintLayout(context) {
    /**
     * Filled once during construction by inflateUi, so it is already set whenever bind runs.
     */
    private var itemViewBinding: CustomOtherReportItemBinding? = null
    private val itemClickSubject = PublishSubject.create<ReportsInfo>()
    var itemClick: Observable<ReportsInfo> = itemClickSubject.hide()

    /**
     * Holds the current card-click subscription; it is cleared at the start of every bind.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflates the layout with this view as parent, so the layout's contents become children
        // of this ConstraintLayout and the binding is made from this view.
        val view = inflate(context, R.layout.custom_other_report_item, this)
        itemViewBinding = CustomOtherReportItemBinding.bind(view)
    }

    fun bind(position: Int, reportsInfo: ReportsInfo) {
        // Without this clear, a recycled row would keep earlier subscriptions and emit the
        // previously bound item as well on one tap.
        compositeDisposable.clear()
        itemViewBinding?.reportTextView?.text = reportsInfo.value
        itemViewBinding?.createDateTextView?.text = reportsInfo.created_at
        itemViewBinding?.reportsCardView?.apply {
            throttleClicks()
                .subscribe {
                    itemClickSubject.onNext(reportsInfo)
                }
                .autoDispose(compositeDisposable)
        }
    }
}
