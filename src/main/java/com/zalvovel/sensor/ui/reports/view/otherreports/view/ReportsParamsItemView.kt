/*
 * Renders one report parameter as a labelled two-thumb range bar and writes the user's chosen
 * range back into the bound ParamInfo. The layout is inflated once at construction. After that,
 * bind fills in the label, the value texts and the bar bounds, and falls back to 1 when no minimum
 * is given. A change listener keeps the texts and the ParamInfo's min and max in step with the
 * thumbs, so the ParamInfo objects themselves carry the selection.
 */
package com.zalvovel.sensor.ui.reports.view.otherreports.view

import android.content.Context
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

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ReportsParamsItemView(context: Context) : ConstraintLayout(context) {

    /**
     * Nullable only until inflateUi runs in init; after construction it always holds the binding.
     */
    private var itemViewBinding: CustomParamsItemsBinding? = null
    private val itemClickSubject: PublishSubject<ParamInfo> = PublishSubject.create()
    var itemClick: Observable<ParamInfo> = itemClickSubject.hide()
    private val compositeDisposable = CompositeDisposable()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemViewBinding = CustomParamsItemsBinding.bind(inflate(context, R.layout.custom_params_items, this))
    }

    fun bind(position: Int, paramInfo: ParamInfo, paramsAdapter: ReportsParamsAdapter) {
        itemViewBinding?.tvParamName?.let {
            // Underscores become spaces for display, so a key like max_temp shows as max temp; a
            // null key leaves the text null.
            it.text = paramInfo.key?.replace("_", " ")
        }
        itemViewBinding?.minValueTextView?.text = (paramInfo.min ?: "1").toString()
        itemViewBinding?.maxValueTextView?.text = paramInfo.max.toString()

        // A missing minimum is treated as 1 for both the thumb and the lower bound, which matches
        // the 1 shown in the label above.
        if (paramInfo.min == null) {
            itemViewBinding?.seekBarParam?.setCurrentMinValue(1)
            itemViewBinding?.seekBarParam?.setMinValue(1)
        } else {
            itemViewBinding?.seekBarParam?.setCurrentMinValue(paramInfo.min!!)
            itemViewBinding?.seekBarParam?.setMinValue(paramInfo.min!!)
        }
        // max has no fallback, and the !! here throws if it is null, so callers must supply it.
        // With min null and max 10, the bar spans 1 to 10 with both thumbs at the ends.
        itemViewBinding?.seekBarParam?.setCurrentMaxValue(paramInfo.max!!)
        itemViewBinding?.seekBarParam?.setMaxValue(paramInfo.max!!)
        itemViewBinding?.seekBarParam?.let {
            it.setOnRangeSeekBarViewChangeListener(object :
                OnRangeSeekBarChangeListener,
                OnDoubleValueSeekBarChangeListener {
                // Each move updates both labels and mutates the ParamInfo passed to bind, which is
                // where the chosen range is kept.
                override fun onValueChanged(seekBar: DoubleValueSeekBarView, min: Int, max: Int, fromUser: Boolean) {
                    itemViewBinding?.minValueTextView?.text = min.toString()
                    itemViewBinding?.maxValueTextView?.text = max.toString()
                    paramInfo.min = min
                    paramInfo.max = max
                }

                override fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView, min: Int, max: Int) {
                }

                override fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView, min: Int, max: Int) {
                }

                override fun onProgressChanged(seekBar: RangeSeekBarView, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: RangeSeekBarView, progress: Int) {
                }

                override fun onStopTrackingTouch(seekBar: RangeSeekBarView, progress: Int) {
                }

            })
        }

        // Clicks on the parameter name are consumed without further action
        itemViewBinding?.tvParamName
            ?.throttleClicks()
            ?.subscribe {
            }
            ?.autoDispose(compositeDisposable)
    }

}
