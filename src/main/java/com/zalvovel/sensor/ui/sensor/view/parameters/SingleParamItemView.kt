/*
 * Shows one parameter as a row: the constructor inflates the layout into this view, and bind fills
 * a name label, min and max labels and a two-thumb range seek bar from a ParamInfo. Moving the
 * thumbs writes the new values straight back into that same ParamInfo and into the labels.
 * Clicking the name copies its checked state into optionSelected. bind clears the earlier click
 * subscription first, so a reused row reacts only for the item it last showed.
 */
package com.zalvovel.sensor.ui.sensor.view.parameters

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener
import com.mohammedalaa.seekbar.OnRangeSeekBarChangeListener
import com.mohammedalaa.seekbar.RangeSeekBarView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.ParamInfo
import com.zalvovel.sensor.base.rxjava.autoDispose
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.CustomSingleParamsItemsBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SingleParamItemView(context: Context) : ConstraintLayout(context) {
    private var itemViewBinding: CustomSingleParamsItemsBinding? = null

    private val itemClickSubject: PublishSubject<ParamInfo> = PublishSubject.create()
    var itemClick: Observable<ParamInfo> = itemClickSubject.hide()

    /**
     * Holds the click subscription made by the latest bind and is cleared at the start of each
     * bind.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // View.inflate with this as root attaches the layout to this row, so the binding finds its
        // children inside this view.
        itemViewBinding = CustomSingleParamsItemsBinding.bind(
            View.inflate(context, R.layout.custom_single_params_items, this)
        )

    }

    fun bind(position: Int, paramInfo: ParamInfo, paramsAdapter: ParamsAdapter) {
        // Drops the previous item's click subscription so that a recycled row does not write into
        // an old ParamInfo.
        compositeDisposable.clear()
        itemViewBinding?.tvParamName?.text = paramInfo.key?.replace("_", " ")
        // A null min is shown as 1, matching the bar floor set below; for example, min null and
        // max 10 show "1" and "10".
        itemViewBinding?.minValueTextView?.text = (paramInfo.min ?: 1).toString()
        itemViewBinding?.maxValueTextView?.text = paramInfo.max.toString()

        if (paramInfo.min == null) {
            itemViewBinding?.seekBarParam?.setCurrentMinValue(1)
            itemViewBinding?.seekBarParam?.setMinValue(1)
        } else {
            itemViewBinding?.seekBarParam?.setCurrentMinValue(paramInfo.min!!)
            itemViewBinding?.seekBarParam?.setMinValue(paramInfo.min!!)
        }
        // max has no fallback, so it must be non-null here or the !! throws.
        itemViewBinding?.seekBarParam?.setCurrentMaxValue(paramInfo.max!!)
        itemViewBinding?.seekBarParam?.setMaxValue(paramInfo.max!!)
        itemViewBinding?.seekBarParam?.setOnRangeSeekBarViewChangeListener(object :
            OnRangeSeekBarChangeListener, OnDoubleValueSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: RangeSeekBarView, progress: Int) {
            }

            override fun onProgressChanged(
                rangeSeekBarView: RangeSeekBarView,
                progress: Int,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(
                seekBar: DoubleValueSeekBarView,
                thumbOneValue: Int,
                thumbTwoValue: Int
            ) {

            }

            override fun onStopTrackingTouch(
                rangeSeekBarView: RangeSeekBarView,
                progress: Int
            ) {
            }

            override fun onStopTrackingTouch(
                seekBar: DoubleValueSeekBarView,
                thumbOneValue: Int,
                thumbTwoValue: Int
            ) {
            }

            // Only this callback does work; for example, dragging the thumbs to 3 and 8 shows "3"
            // and "8" and sets min 3 and max 8 on the ParamInfo given to bind.
            override fun onValueChanged(
                seekBar: DoubleValueSeekBarView,
                thumbOneValue: Int,
                thumbTwoValue: Int,
                fromUser: Boolean
            ) {
                itemViewBinding?.minValueTextView?.text = thumbOneValue.toString()
                itemViewBinding?.maxValueTextView?.text = thumbTwoValue.toString()
                paramInfo.min = thumbOneValue
                paramInfo.max = thumbTwoValue
            }

        })

        // Each throttled click stores the name view's checked state, and the subscription joins
        // compositeDisposable so that the next bind clears it.
        itemViewBinding?.tvParamName?.throttleClicks()?.subscribe {
            paramInfo.optionSelected = itemViewBinding?.tvParamName!!.isChecked
        }?.autoDispose(compositeDisposable)
    }

}
