/*
 * Shows one row per SettingInfo, each with a name label, two value labels and a double-thumb seek
 * bar, so the user can pick a min–max range for each setting. updateListInfo supplies the list and
 * rebinds every row, and onBindViewHolder copies each item's values into its row's seek bar and
 * labels. While a thumb moves, the row's labels follow it. When the drag ends, the chosen min and
 * max are written back into the same SettingInfo objects, so getSelectedList returns the list
 * holding the user's ranges.
 */
package com.zalvovel.sensor.ui.sensor.view.parameters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener
import com.mohammedalaa.seekbar.OnRangeSeekBarChangeListener
import com.mohammedalaa.seekbar.RangeSeekBarView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ParamsAdapter : RecyclerView.Adapter<ParamsAdapter.ViewHolder>() {
    var listOfParamInfo: MutableList<SettingInfo> = ArrayList()

    var itemOnClick: (Int, View) -> Unit = { _, _ -> }
    private val itemClickSubject = PublishSubject.create<SettingInfo>()
    var itemClick = itemClickSubject.hide()
    var isOnce = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_params_items, parent, false)
        return ViewHolder(view)
    }

    /**
     * Needs max and default_max to be non-null, since both are read with !!. A missing min puts
     * both the thumb and the lower bound at 1. Otherwise the thumb goes to min and the bound goes
     * to default_min, or to 1 without it, so min 5 with no default_min gives a bar starting at 1
     * with its left thumb at 5.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listOfParamInfo[position]
        holder.paramCheckbox.text = data.name
        Timber.e("ParamsAdapter " + data.name)
        if (data.min == null) {
            holder.seekBarParam.currentMinValue = 1
            holder.seekBarParam.minValue = 1
        } else {
            holder.seekBarParam.currentMinValue = data.min!!
            holder.seekBarParam.minValue = data.default_min ?: 1
        }

        holder.seekBarParam.currentMaxValue = data.max!!
        holder.seekBarParam.maxValue = data.default_max!!
        // Shows 1 for a missing min, matching the thumb position set above.
        holder.minValueTextView.text = (data.min ?: "1").toString()
        holder.maxValueTextView.text = data.max.toString()
    }

    override fun getItemCount(): Int {
        return listOfParamInfo.size
    }

    /**
     * Keeps the caller's list itself rather than a copy, so range edits made by the rows land in
     * the caller's objects.
     */
    fun updateListInfo(listOfParam: MutableList<SettingInfo>) {
        listOfParamInfo = listOfParam
        notifyDataSetChanged()
    }

    fun getSelectedList(): List<SettingInfo> {
        return listOfParamInfo
    }

    /**
     * Inner so the seek bar listener can reach listOfParamInfo; the listener is set once per
     * holder, when it is created, not on each bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var paramCheckbox: TextView = itemView.findViewById<TextView>(R.id.tvParamName)
        var minValueTextView: TextView = itemView.findViewById<TextView>(R.id.minValueTextView)
        var maxValueTextView: TextView = itemView.findViewById<TextView>(R.id.maxValueTextView)
        var seekBarParam: DoubleValueSeekBarView = itemView.findViewById<DoubleValueSeekBarView>(R.id.seekBarParam)

        init {

            seekBarParam.setOnRangeSeekBarViewChangeListener(object : OnRangeSeekBarChangeListener, OnDoubleValueSeekBarChangeListener {

                override fun onProgressChanged(seekBar: RangeSeekBarView?, progress: Int, fromUser: Boolean) {

                }

                // Only the labels change during a drag; the data item keeps its old range until
                // the touch stops.
                override fun onValueChanged(seekBar: DoubleValueSeekBarView?, minValue: Int, maxValue: Int, isFromUser: Boolean) {
                    minValueTextView.text = minValue.toString()
                    maxValueTextView.text = maxValue.toString()
                }

                override fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView?, minValue: Int, maxValue: Int) {
                    // Looks up the item by the holder's current adapter position, so the range is
                    // stored on whichever SettingInfo this row shows at release time.
                    listOfParamInfo[this@ViewHolder.adapterPosition].min = minValue
                    listOfParamInfo[this@ViewHolder.adapterPosition].max = maxValue
                }

                override fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView?, minValue: Int, maxValue: Int) {

                }

                override fun onStartTrackingTouch(seekBar: RangeSeekBarView?, progress: Int) {

                }

                override fun onStopTrackingTouch(seekBar: RangeSeekBarView?, progress: Int) {

                }

            })


        }

    }

    // Each position gets its own view type, so holders are not shared between rows
    override fun getItemViewType(position: Int) = position
}
