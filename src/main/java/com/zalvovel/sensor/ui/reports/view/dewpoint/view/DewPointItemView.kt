/*
 * A card row that inflates its layout into itself and reports clicks on the card as the position
 * passed to bind. Clicks flow through throttleClicks into a PublishSubject exposed as itemClick,
 * which DewPointAdapter subscribes to.
 */
package com.zalvovel.sensor.ui.reports.view.dewpoint.view

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomDewPointItemBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class DewPointItemView(context: Context) : ConstraintLayout(context) {

    private var itemViewBinding: CustomDewPointItemBinding? = null
    private val itemClickSubject = PublishSubject.create<Int>()

    var itemClick: Observable<Int> = itemClickSubject.hide()


    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Because this view is passed as the root, inflate attaches the layout to this view and
        // returns it, so the binding wraps the row's own children.
        itemViewBinding = CustomDewPointItemBinding.bind(inflate(context, R.layout.custom_dew_point_item, this))
    }

    fun bind(position: Int) {
        // Clearing first drops the previous click subscription when the view is bound again, so a
        // click emits only the latest position, e.g. 2 rather than both 0 and 2.
        compositeDisposable.clear()
        itemViewBinding?.reportsCardView?.throttleClicks()?.subscribe{
                itemClickSubject.onNext(position)
            }?.autoDispose(compositeDisposable)
    }
}
