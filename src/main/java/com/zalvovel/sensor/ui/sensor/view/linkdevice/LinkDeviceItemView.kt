/*
 * Renders one output row and turns its taps into three streams: the card emits its OutputsDetail,
 * the link label emits the row position, and the unlink label emits the peripheral id. bind fills
 * the row depending on whether a peripheral is linked. When showLink is false, bind hides the
 * controls block. The layout is inflated in init, so the binding exists before bind runs.
 */
package com.zalvovel.sensor.ui.sensor.view.linkdevice

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.OutputsDetail
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomLinkDeviceItemBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class LinkDeviceItemView @JvmOverloads constructor(
    var mContext: Context,
    var showLink: Boolean
) : ConstraintLayout(mContext) {

    private var itemViewBinding: CustomLinkDeviceItemBinding? = null

    private val itemClickSubject = PublishSubject.create<OutputsDetail>()
    var itemClick: Observable<OutputsDetail> = itemClickSubject.hide()

    private val itemClickLinkSubject = PublishSubject.create<Int>()
    var itemClickLink: Observable<Int> = itemClickLinkSubject.hide()

    /**
     * Holds the throttled click subscriptions that bind registers through autoDispose.
     */
    private val compositeDisposable = CompositeDisposable()

    private val removeLinkSubject = PublishSubject.create<Int>()
    var removeLinkClick: Observable<Int> = removeLinkSubject.hide()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflating with this view as root attaches the layout's children to this
        // ConstraintLayout, and the binding is built over that inflated view.
        itemViewBinding = CustomLinkDeviceItemBinding.bind(
            View.inflate(context, R.layout.custom_link_device_item,this))
    }

    fun bind(position: Int, outputsDetail: OutputsDetail) {
        // A non-null peripheral_id marks the output as linked, and only in that case are the
        // unlink label and the switch icon made visible.
        if(outputsDetail.peripheral_id!=null){
            itemViewBinding?.deviceNameTextView?.text = outputsDetail.peripheral_name.toString()
            itemViewBinding?.linkTextView?.text = context.getString(R.string.linked)
            itemViewBinding?.paramNameTextView?.text = outputsDetail.parameter_name
            itemViewBinding?.unlinkTextView?.visibility = View.VISIBLE
            itemViewBinding?.btnSwitchOnOff?.visibility = View.VISIBLE
            if(!showLink) {
                itemViewBinding?.layoutControls?.visibility = View.GONE
            }
        } else {
            itemViewBinding?.deviceNameTextView?.text = mContext.getString(R.string.no_link_device)
            itemViewBinding?.linkTextView?.text = context.getString(R.string.link)
            itemViewBinding?.paramNameTextView?.text = context.getString(R.string.placeholder_dash)
            itemViewBinding?.unlinkTextView?.visibility = View.GONE
            itemViewBinding?.btnSwitchOnOff?.visibility = View.GONE
            if(!showLink) {
                itemViewBinding?.layoutControls?.visibility = View.GONE
                itemViewBinding?.btnSwitchOnOff?.visibility = View.GONE
            }
        }
        // The listener is set for both cases, but the unlink label is visible only when
        // peripheral_id is non-null, so the forced unwrap only runs for a linked output.
        itemViewBinding?.unlinkTextView?.setOnClickListener {
            removeLinkSubject.onNext(outputsDetail.peripheral_id!!)
        }

        // The icon is chosen even when the switch is hidden, so it already matches is_on if the
        // switch is shown.
        if(outputsDetail.is_on) {
            itemViewBinding?.btnSwitchOnOff?.setImageResource(R.drawable.ic_green)
        } else {
            itemViewBinding?.btnSwitchOnOff?.setImageResource(R.drawable.ic_red)
        }
        itemViewBinding?.linkDeviceCardView?.let {
            it.throttleClicks().subscribe {
                itemClickSubject.onNext(outputsDetail)
            }.autoDispose(compositeDisposable)
        }

        itemViewBinding?.linkTextView?.let {
            it.throttleClicks().subscribe {
                itemClickLinkSubject.onNext(position)
            }.autoDispose(compositeDisposable)
        }
    }

}
