/*
 * Builds one report card row by inflating custom_reports_item into itself when constructed. bind
 * then turns throttled clicks on the card into emissions of the bound position on itemClick, which
 * the adapter relays.
 */
package com.zalvovel.sensor.ui.sensor.view.reports

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomReportsItemBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ReportsItemView(context: Context) : ConstraintLayout(context) {
    private var itemViewBinding: CustomReportsItemBinding? = null
    private val itemClickSubject:PublishSubject<Int> = PublishSubject.create()
    var itemClick:Observable<Int> = itemClickSubject.hide()
    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        // Full parent width and wrapped height, set before inflating, so the card spans the list.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflating with this view as root makes the layout's views its children; the returned
        // root is what the binding attaches to.
        val view = inflate(context, R.layout.custom_reports_item, this)
        itemViewBinding = CustomReportsItemBinding.bind(view)

    }

    fun bind(position: Int) {
        // Emits the position captured when bind ran; every call to bind subscribes the card again.
        itemViewBinding?.reportsCardView?.throttleClicks()?.subscribe{
            itemClickSubject.onNext(position)
        }?.autoDispose(compositeDisposable)
    }
}
