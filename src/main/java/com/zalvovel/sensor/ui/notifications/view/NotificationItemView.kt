/*
 * A list row view that inflates its card layout into itself and republishes clicks on the card as
 * the row's bound position through itemClick. No clicks are emitted until bind has been called.
 */
package com.zalvovel.sensor.ui.notifications.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomNotificationItemBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class NotificationItemView(context: Context) : ConstraintLayout(context) {

    private var beaconViewBinding: CustomNotificationItemBinding? = null

    private val itemClickSubject: PublishSubject<Int> = PublishSubject.create()
    var itemClick: Observable<Int> = itemClickSubject.hide()

    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // View.inflate with this as the root attaches the layout to this view, and the binding is
        // built from the returned root.
        beaconViewBinding = CustomNotificationItemBinding.bind(View.inflate(context, R.layout.custom_notification_item, this))
    }

    fun bind(position: Int) {
        // Clearing first drops the subscription from an earlier bind, so a reused row reports only
        // its newest position, not both.
        compositeDisposable.clear()
        // If the binding is null, nothing is subscribed and clicks are never forwarded.
        beaconViewBinding?.notificationCardView?.throttleClicks()?.run {
            subscribe { itemClickSubject.onNext(position) }.autoDispose(compositeDisposable)
        }

    }
}
