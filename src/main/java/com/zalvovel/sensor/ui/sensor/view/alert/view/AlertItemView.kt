/*
 * Shows one alert as a row and reports taps on it. Construction inflates custom_alter_items into
 * this layout. bind writes the alert's id, content and measure_time as text and subscribes to
 * clicks on constrainMenu. Those clicks push the bound AlertInfo into the subject, which is
 * exposed read-only through itemClick.
 */
package com.zalvovel.sensor.ui.sensor.view.alert.view

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.AlertInfo
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomAlterItemsBinding

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class AlertItemView(context: Context) : ConstraintLayout(context) {

    private var itemViewBinding: CustomAlterItemsBinding? = null
    private val itemClickSubject: PublishSubject<AlertInfo> = PublishSubject.create()

    var itemClick: Observable<AlertInfo> = itemClickSubject.hide()

    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        itemViewBinding = CustomAlterItemsBinding.bind(
            View.inflate(
                context,
                R.layout.custom_alter_items,
                this
            )
        )
    }

    fun bind(
        position: Int, alertInfo: AlertInfo?
    ) {
        // Each field goes through toString(), so a null alertInfo or a null field shows the text
        // "null".
        itemViewBinding?.alertIDValueTextView?.text = alertInfo?.id.toString()
        itemViewBinding?.contentValueTextView?.text = alertInfo?.content.toString()
        itemViewBinding?.measureTimeTextView?.text = alertInfo?.measure_time.toString()

        itemViewBinding?.constrainMenu?.let {
            it.throttleClicks().subscribe {
                // The !! needs a non-null alertInfo at click time; a click on a row bound with
                // null throws NullPointerException.
                itemClickSubject.onNext(alertInfo!!)
            }.autoDispose(compositeDisposable)
        }
    }
}
