/*
 * Shows a list of SettingInfo rows, each with a radio button for picking one row and a two-thumb
 * seek bar for choosing a min–max range. Binding reads each item's min, max and their defaults to
 * set up the bar, and marks the item at selectedPosition as optionSelected. Dragging a thumb
 * writes the new range back into the SettingInfo objects passed to updateListInfo, and a radio
 * click moves selectedPosition; both set isOnce and rebind every row. getSelectedItem then finds
 * the chosen item by scanning the optionSelected flags that binding wrote.
 */
package com.zalvovel.sensor.ui.sensor.view.parameters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener
import com.mohammedalaa.seekbar.OnRangeSeekBarChangeListener
import com.mohammedalaa.seekbar.RangeSeekBarView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SingleParamsAdapter : RecyclerView.Adapter<SingleParamsAdapter.ViewHolder>() {

    private var listOfParamInfo: MutableList<SettingInfo> = mutableListOf()

    private val itemClickSubject: PublishSubject<SettingInfo> = PublishSubject.create()
    var itemClick: Observable<SettingInfo> = itemClickSubject.hide()

    var itemOnClick: (Int, View) -> Unit = { _, _ -> }

    /**
     * -1 means no row is selected, so no item gets the flag and getSelectedItem returns null.
     */
    private var selectedPosition = -1

    // Once the user has interacted, bound rows keep their seek bar state instead of being reset.
    var isOnce: Boolean = false

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var paramCheckbox: RadioButton
        lateinit var seekBarParam: DoubleValueSeekBarView
        lateinit var minValueTextView: TextView
        lateinit var maxValueTextView: TextView
        /**
         * Set once this holder's seek bar has been set up; onBindViewHolder checks it together
         * with isOnce.
         */
        var isBound = false

        init {
            paramCheckbox = itemView.findViewById(R.id.tvParamName)
            minValueTextView = itemView.findViewById(R.id.minValueTextView)
            maxValueTextView = itemView.findViewById(R.id.maxValueTextView)
            seekBarParam = itemView.findViewById(R.id.seekBarParam)

            seekBarParam.setOnRangeSeekBarViewChangeListener(object :
                OnRangeSeekBarChangeListener, OnDoubleValueSeekBarChangeListener {

                // On release, the chosen range is stored in the item at this row's position so
                // later binds and labels use it; the full rebind then refreshes every label.
                override fun onStopTrackingTouch(
                    seekBar: DoubleValueSeekBarView,
                    currentMin: Int,
                    currentMax: Int
                ) {
                    isOnce = true
                    listOfParamInfo[adapterPosition].min = currentMin
                    listOfParamInfo[adapterPosition].max = currentMax
                    notifyDataSetChanged()
                }

                override fun onStartTrackingTouch(
                    seekBar: DoubleValueSeekBarView,
                    currentMin: Int,
                    currentMax: Int
                ) {
                }

                override fun onStartTrackingTouch(seekBar: RangeSeekBarView, progress: Int) {

                }

                override fun onStopTrackingTouch(seekBar: RangeSeekBarView, progress: Int) {
                }

                override fun onProgressChanged(
                    seekBar: RangeSeekBarView,
                    progress: Int,
                    fromUser: Boolean
                ) {

                }

                // Updates the labels live while the thumbs move, before the values are stored on
                // release.
                override fun onValueChanged(seekBar: DoubleValueSeekBarView, currentMin: Int, currentMax: Int, fromUser: Boolean) {
                    minValueTextView.text = currentMin.toString()
                    maxValueTextView.text = currentMax.toString()
                }
            })

            // Picking a row moves the single selection here; the rebind clears the flag and check
            // on the previously selected row.
            paramCheckbox.setOnClickListener {
                isOnce = true
                selectedPosition = adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_single_params_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listOfParamInfo[position]

        // Only the selectedPosition row is marked optionSelected; getSelectedItem reads this flag.
        if (selectedPosition == position) {
            item.optionSelected = true
            holder.paramCheckbox.isChecked = true
        } else {
            item.optionSelected = false
            holder.paramCheckbox.isChecked = false
        }

        // Once the user has touched any row, range, thumbs and label are no longer reapplied to a
        // bound row, so a rebind does not move thumbs the user placed.
        if (!isOnce || !holder.isBound) {
            holder.isBound = true
            holder.paramCheckbox.text = item.name
            // With no min, the bar starts at 1 with lower bound 1; otherwise, for example min 5
            // and no default_min, the thumb sits at 5 over a lower bound of 1.
            if (item.min == null) {
                holder.seekBarParam.setCurrentMinValue(1)
                holder.seekBarParam.setMinValue(1)
            } else {
                holder.seekBarParam.setCurrentMinValue(item.min!!)
                holder.seekBarParam.setMinValue(item.default_min ?: 1)
            }

            // max must be non-null here or binding throws; with max 50 and no default_max, the
            // upper bound and the thumb are both 50.
            holder.seekBarParam.setCurrentMaxValue(item.max!!)
            holder.seekBarParam.setMaxValue(item.default_max ?: item.max!!)
        }

        // Labels are rewritten on every bind, even when the bar is left alone, so they show the
        // stored range; a null min shows as 1.
        holder.minValueTextView.text = (item.min ?: 1).toString()
        holder.maxValueTextView.text = item.max.toString()
    }

    override fun getItemCount(): Int {
        return listOfParamInfo.size
    }

    fun updateListInfo(listOfParam: MutableList<SettingInfo>) {
        // The caller's list is kept, not copied, so seek bar changes alter the caller's
        // SettingInfo objects.
        this.listOfParamInfo = listOfParam
        notifyDataSetChanged()
    }

    fun getSelectedItem(): SettingInfo? {
        var selectModels: SettingInfo? = null

        // There is no early exit: if several items carry the flag, the last one in list order
        // wins.
        for (model in listOfParamInfo) {
            if (model.optionSelected)
                selectModels = model
        }
        return selectModels
    }

    /**
     * Each position gets its own view type, so a recycled holder is only reused for the same
     * position, which keeps isBound meaningful per row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
