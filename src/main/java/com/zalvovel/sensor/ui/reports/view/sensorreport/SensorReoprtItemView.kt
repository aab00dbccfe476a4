/*
 * Shows one sensor's name and code in a list row and reports throttled taps on the whole row as
 * the bound SensorInfo through itemClick.
 */
package com.zalvovel.sensor.ui.reports.view.sensorreport

import android.content.Context
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.SensorInfo
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomSensorReportItemBinding

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SensorReoprtItemView(context: Context) : ConstraintLayout(context) {

    private var itemViewBinding: CustomSensorReportItemBinding? = null
    private val itemClickSubject: PublishSubject<SensorInfo> = PublishSubject.create()
    /**
     * hide() lets outside code subscribe to taps without being able to push events into the
     * subject.
     */
    var itemClick: Observable<SensorInfo> = itemClickSubject.hide()
    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }
    
    private fun inflateUi() {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemViewBinding = CustomSensorReportItemBinding.bind(inflate(context, R.layout.custom_sensor_report_item, this))
    }

    fun bind(position: Int, sensorInfo: SensorInfo) {
        // Drops the click subscription from the previous bind, so a reused row emits only the
        // sensor it now shows instead of both.
        compositeDisposable.clear()
        itemViewBinding?.sensorNameTextView?.text= sensorInfo.name
        itemViewBinding?.numberTextView?.text= sensorInfo.code
        itemViewBinding?.constrainItem
            ?.throttleClicks()
            ?.subscribe {
                // The lambda captures this bind's sensorInfo, which is why the clear above is
                // needed.
                itemClickSubject.onNext(sensorInfo)
            }
            ?.autoDispose(compositeDisposable)
    }

}
