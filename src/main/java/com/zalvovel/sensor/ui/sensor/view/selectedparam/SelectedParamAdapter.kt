/*
 * Lists SettingInfo entries as SelectedParamsItemView rows and merges their clicks into one stream
 * of SettingInfo. updateListInfo replaces the whole list and redraws it, and onBindViewHolder then
 * hands each row its position and matching entry. Clicks from each created row pass through a
 * PublishSubject that itemClick exposes in hidden form.
 */
package com.zalvovel.sensor.ui.sensor.view.selectedparam

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SelectedParamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listOfParam = listOf<SettingInfo>()
    private val itemClickSubject: PublishSubject<SettingInfo> = PublishSubject.create()
    var itemClick: Observable<SettingInfo> = itemClickSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = SelectedParamsItemView(context)
        view.itemClick.subscribe {
            itemClickSubject.onNext(it)
        }
        return NavigationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfParam.size
    }

    /**
     * Keeps the given list reference; an empty list shows no rows, and notifyDataSetChanged
     * rebinds every visible row.
     */
    fun updateListInfo(listOfLocation: List<SettingInfo>) {
        listOfParam = listOfLocation
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as SelectedParamsItemView).bind(position, listOfParam[position])
    }

    /**
     * View type equals position, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
