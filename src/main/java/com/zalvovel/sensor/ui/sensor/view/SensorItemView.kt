/*
 * Renders one sensor as a card row and turns taps on it into streams of SensorInfo. The
 * constructor inflates custom_sensor_item into this layout. bind then writes the name and code,
 * hides the date-time text, and subscribes to the card, the update icon and the remove icon, each
 * pushing the bound SensorInfo into its own subject. Callers listen on itemClick, itemClickUpdate
 * and itemClickDelete. The update icon shows only when both version fields are set and
 * Utility.versionCompare returns a positive value.
 */
package com.zalvovel.sensor.ui.sensor.view

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.SensorInfo
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomSensorItemBinding
import com.zalvovel.sensor.util.Utility

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SensorItemView(context: Context) : ConstraintLayout(context) {

    /**
     * The subjects stay private, and each public stream is their hide() view, so subscribers can
     * receive values but not emit them.
     */
    private val itemClickSubject: PublishSubject<SensorInfo> = PublishSubject.create()

    var itemClick: Observable<SensorInfo> = itemClickSubject.hide()

    private val itemClickDeleteSubject: PublishSubject<SensorInfo> = PublishSubject.create()

    var itemClickDelete: Observable<SensorInfo> = itemClickDeleteSubject.hide()

    private val itemClickUpdateSubject: PublishSubject<SensorInfo> = PublishSubject.create()

    var itemClickUpdate: Observable<SensorInfo> = itemClickUpdateSubject.hide()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set once in inflateUi during init, so bind finds it already in place.
     */
    private var beaconViewBinding: CustomSensorItemBinding? = null

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams =
            LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // Passing this as the root attaches the inflated children to this view, and the binding is
        // built over that tree.
        beaconViewBinding = CustomSensorItemBinding.bind(
            View.inflate(
                context,
                R.layout.custom_sensor_item,
                this
            )
        )
    }

    fun bind(position: Int, sensorInfo: SensorInfo) {
        beaconViewBinding?.sensorNameTextView?.text = sensorInfo.name
        beaconViewBinding?.numberTextView?.text = sensorInfo.code
        beaconViewBinding?.dataTimeTextView?.visibility = View.GONE
        beaconViewBinding?.sensorCardView?.let {
            // Each handler captures the sensorInfo of this bind call. Disposables are gathered in
            // compositeDisposable.
            it.throttleClicks().subscribe {
                itemClickSubject.onNext(sensorInfo)
            }.autoDispose(compositeDisposable)
        }

        beaconViewBinding?.updateImageView?.let {
            it.throttleClicks().subscribe {
                itemClickUpdateSubject.onNext(sensorInfo)
            }.autoDispose(compositeDisposable)
        }

        beaconViewBinding?.removeImageview?.let {
            it.throttleClicks().subscribe {
                itemClickDeleteSubject.onNext(sensorInfo)
            }.autoDispose(compositeDisposable)
        }

        // Every branch sets the icon's visibility explicitly, so a view that is bound again does
        // not keep the state from its earlier bind; a null on either version hides the icon.
        if (sensorInfo.newVersion != null && sensorInfo.oldVersion != null) {
            if (Utility.versionCompare(sensorInfo.newVersion, sensorInfo.oldVersion) > 0) {
                beaconViewBinding?.updateImageView?.visibility = View.VISIBLE
            } else {
                beaconViewBinding?.updateImageView?.visibility = View.GONE
            }
        } else {
            beaconViewBinding?.updateImageView?.visibility = View.GONE
        }
    }
}
