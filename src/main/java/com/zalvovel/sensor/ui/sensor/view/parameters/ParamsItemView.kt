/*
 * Renders one ParamInfo as a self-inflating row: a readable name, min and max labels, and a
 * double-thumb seek bar whose bounds come from the item's min and max. bind sets up the seek bar
 * so that every value change is written straight into the given ParamInfo object and shown in the
 * labels. It also ties a throttled click subscription on the name to a composite that the next
 * bind clears, so each bind replaces the subscription left by the previous one.
 */
package com.zalvovel.sensor.ui.sensor.view.parameters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener
import com.mohammedalaa.seekbar.OnRangeSeekBarChangeListener
import com.mohammedalaa.seekbar.RangeSeekBarView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.ParamInfo
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomParamsItemsBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ParamsItemView(context: Context) : ConstraintLayout(context) {
    private var itemViewBinding: CustomParamsItemsBinding? = null

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflating with this as root attaches the layout as this view's own children, and the
        // binding wraps them.
        itemViewBinding = CustomParamsItemsBinding.bind(View.inflate(context, R.layout.custom_params_items, this))

    }

    private val itemClickSubject = PublishSubject.create<ParamInfo>()
    var itemClick = itemClickSubject.hide()
    private val compositeDisposable = CompositeDisposable()


    fun bind(position: Int, paramInfo: ParamInfo, paramsAdapter: ParamsAdapter) {
        // Drops subscriptions left from an earlier bind while keeping the composite open for the
        // new one.
        compositeDisposable.clear()

        // Underscores become spaces, so max_temp shows as max temp; a null key gives null text.
        itemViewBinding?.tvParamName?.text = paramInfo.key?.replace("_", " ")

        itemViewBinding?.minValueTextView?.text = (paramInfo.min ?: "1").toString()
        itemViewBinding?.maxValueTextView?.text = paramInfo.max.toString()
        // Thumb and lower bound both start at min, or at 1 when min is missing. With the upper
        // pair below, min 10 and max 50 give a bar spanning 10 to 50 with its thumbs at both ends.
        // max must be non-null for the !! reads.
        if (paramInfo.min == null) {
            itemViewBinding?.seekBarParam?.currentMinValue = 1
            itemViewBinding?.seekBarParam?.minValue = 1
        } else {
            itemViewBinding?.seekBarParam?.currentMinValue = paramInfo.min!!
            itemViewBinding?.seekBarParam?.minValue = paramInfo.min!!
        }

        itemViewBinding?.seekBarParam?.currentMaxValue = paramInfo.max!!
        itemViewBinding?.seekBarParam?.maxValue = paramInfo.max!!

        itemViewBinding?.seekBarParam?.setOnRangeSeekBarViewChangeListener(object : OnRangeSeekBarChangeListener, OnDoubleValueSeekBarChangeListener {

            override fun onProgressChanged(seekBar: RangeSeekBarView?, progress: Int, fromUser: Boolean) {

            }

            // Unlike the adapter, which stores the range on touch release, this updates paramInfo
            // on every change, whether or not the user made it.
            override fun onValueChanged(seekBar: DoubleValueSeekBarView?, minValue: Int, maxValue: Int, isFromUser: Boolean) {
                itemViewBinding?.minValueTextView?.text = minValue.toString()
                itemViewBinding?.maxValueTextView?.text = maxValue.toString()
                paramInfo.min = minValue
                paramInfo.max = maxValue
            }

            override fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView?, minValue: Int, maxValue: Int) {

            }

            override fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView?, minValue: Int, maxValue: Int) {


            }

            override fun onStartTrackingTouch(seekBar: RangeSeekBarView?, progress: Int) {

            }

            override fun onStopTrackingTouch(seekBar: RangeSeekBarView?, progress: Int) {

            }

        })

        itemViewBinding?.tvParamName?.throttleClicks()?.subscribe({

        })?.autoDispose(compositeDisposable)
    }

}
