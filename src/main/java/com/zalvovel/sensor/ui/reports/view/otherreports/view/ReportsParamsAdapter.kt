/*
 * Shows SettingInfo entries as radio buttons, at most one checked, tracked by selectedPosition. A
 * tap records the row's adapter position, sets optionSelected on only that entry, emits the entry
 * on itemClick and redraws all rows. Binding then checks the button whose position matches
 * selectedPosition and clears the rest. The flags are written on the SettingInfo objects passed to
 * updateListInfo, so the caller's objects carry the selection too, and getSelectedList returns the
 * list with those flags.
 */
package com.zalvovel.sensor.ui.reports.view.otherreports.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ReportsParamsAdapter: RecyclerView.Adapter<ReportsParamsAdapter.ViewHolder>() {
    /**
     * -1 means nothing is selected, so every row binds unchecked until the first tap.
     */
    private var selectedPosition = -1
    private var listOfParamInfo: List<SettingInfo> = mutableListOf()

    private val itemClickSubject = PublishSubject.create<SettingInfo>()
    var itemClick: Observable<SettingInfo> = itemClickSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_other_params_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val paramInfo = listOfParamInfo[position]
        holder.paramCheckbox.text = paramInfo.name

        // The row's checked state and flag follow selectedPosition, overriding any state left on a
        // recycled RadioButton.
        if (selectedPosition==position) {
            paramInfo.optionSelected = true
            holder.paramCheckbox.isChecked = true
        } else {
            paramInfo.optionSelected = false
            holder.paramCheckbox.isChecked = false
        }
    }

    override fun getItemCount(): Int {
        return listOfParamInfo.size
    }

    /**
     * selectedPosition is kept, so after a new list the same index stays selected.
     */
    fun updateListInfo(listOfParam: List<SettingInfo>) {
        listOfParamInfo = listOfParam
        notifyDataSetChanged()
    }

    fun getSelectedList(): List<SettingInfo> {
        return listOfParamInfo
    }


    /**
     * Each position gets its own view type, so holders are not shared across positions.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var paramCheckbox: RadioButton = itemView.findViewById<RadioButton>(R.id.tvParamName)

        init {
            paramCheckbox.setOnClickListener {
                // adapterPosition gives the row's current index in the list, not the one it had
                // when it was created.
                selectedPosition = adapterPosition
                // Flags are reset on every entry, so only the tapped entry carries optionSelected
                // afterwards.
                listOfParamInfo.forEachIndexed { index, info -> info.optionSelected = index == selectedPosition }
                itemClickSubject.onNext(listOfParamInfo[adapterPosition])
                // A full redraw lets onBindViewHolder uncheck the previously checked button.
                notifyDataSetChanged()
            }
        }
    }
}
