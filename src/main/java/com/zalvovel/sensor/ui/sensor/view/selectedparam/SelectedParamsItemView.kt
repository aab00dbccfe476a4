/*
 * Shows one parameter row with its name, current value and allowed range, all taken from a
 * SettingInfo. The layout is inflated into this view at construction. bind fills the text views
 * and falls back to placeholder text when the entry or its values are null.
 */
package com.zalvovel.sensor.ui.sensor.view.selectedparam

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import com.zalvovel.sensor.databinding.CustomSelectedParamItemsBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SelectedParamsItemView(var mContext: Context) : ConstraintLayout(mContext) {
    private var itemViewBinding: CustomSelectedParamItemsBinding? = null
    private val itemClickSubject: PublishSubject<SettingInfo> = PublishSubject.create()
    var itemClick: Observable<SettingInfo> = itemClickSubject.hide()
    private val compositeDisposable = CompositeDisposable()
    private var deviceArray: Array<String>? = null


    init {
        inflateUi()
    }

    private fun inflateUi() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val view = inflate(context, R.layout.custom_selected_param_items, this)
        itemViewBinding = CustomSelectedParamItemsBinding.bind(view)
        deviceArray = mContext.resources.getStringArray(R.array.device_list)
    }

    fun bind(position: Int, paramInfo: SettingInfo?) {
        // A null entry sets the name text to null, which clears it.
        itemViewBinding?.paramName?.text = paramInfo?.name
        // With current_value 23 and unit "°C", the text is the real_value_dot string followed by
        // "23°C" with no space; a null entry also takes the else branch.
        if (paramInfo?.current_value != null) {
            itemViewBinding?.deviceCurrentValueTextview?.text =
                mContext.getString(R.string.real_value_dot) + paramInfo?.current_value + paramInfo?.unit
        } else {
            itemViewBinding?.deviceCurrentValueTextview?.text =
                mContext.getString(R.string.real_value_dot) + mContext.getString(R.string.des)
        }
        // Only min is checked: min 10, max 40 and unit "V" give "10 V - 40 V", while a null min or
        // a null entry shows "-".
        if (paramInfo?.min != null) {
            itemViewBinding?.deviceValueTextview?.text =
                paramInfo?.min.toString() + " " + paramInfo?.unit + " - " + paramInfo?.max + " " + paramInfo?.unit
        } else {
            itemViewBinding?.deviceValueTextview?.text = "-"
        }
    }
}
