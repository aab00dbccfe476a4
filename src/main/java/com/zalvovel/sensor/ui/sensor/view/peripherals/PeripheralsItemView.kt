/*
 * Renders one peripheral as a custom view that inflates the shared item layout into itself. bind
 * fills in the device name and sensor code. It also subscribes to throttled clicks: a card tap
 * emits the item on itemClick, a remove tap emits it on itemClickDelete, and a row tap copies the
 * radio's checked state into the item. All subscriptions go into one CompositeDisposable.
 */
package com.zalvovel.sensor.ui.sensor.view.peripherals

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomPeripheralItemBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PeripheralsItemView(context: Context) : ConstraintLayout(context) {
    /**
     * Set once by inflateUi during construction; the safe calls in bind treat it as possibly null.
     */
    private var beaconViewBinding: CustomPeripheralItemBinding? = null

    private val compositeDisposable = CompositeDisposable()


    private val itemClickSubject = PublishSubject.create<PeripheralsInfo>()
    var itemClick = itemClickSubject.hide()

    private val itemClickDeleteSubject = PublishSubject.create<PeripheralsInfo>()
    var itemClickDelete = itemClickDeleteSubject.hide()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        // Fills the parent's width and wraps the content height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflating with this view as root attaches the layout directly to it, and bind wraps the
        // resulting view tree.
        beaconViewBinding = CustomPeripheralItemBinding.bind(
            View.inflate(
                context, R.layout.custom_peripheral_item, this
            )
        )
    }

    fun bind(position: Int, periperalInfo: PeripheralsInfo) {
        beaconViewBinding?.deviceNameTextView?.text = periperalInfo.device_name
        beaconViewBinding?.numberTextView?.text = periperalInfo.sensor_code


        // Each click on the card emits the PeripheralsInfo passed to this bind call.
        beaconViewBinding?.sensorCardView?.throttleClicks()?.subscribe {
            itemClickSubject.onNext(periperalInfo)
        }?.autoDispose(compositeDisposable)

        beaconViewBinding?.removeImageview?.throttleClicks()?.subscribe {
            itemClickDeleteSubject.onNext(periperalInfo)
        }?.autoDispose(compositeDisposable)

        // Unlike the adapter, selection here is not index-based: the model takes the radio's state
        // at the moment the row is tapped.
        beaconViewBinding?.constrainDevice?.throttleClicks()?.subscribe {
            periperalInfo.optionSelected = beaconViewBinding?.radioDevice!!.isChecked
        }?.autoDispose(compositeDisposable)
    }
}
