/*
 * Feeds a list of SensorInfo into a RecyclerView of SensorReoprtItemView rows and merges every
 * row's tap stream into one itemClick observable.
 */
package com.zalvovel.sensor.ui.reports.view.sensorreport

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvovel.sensor.api.sensor.model.SensorInfo

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SensorReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listOfSensor: List<SensorInfo> = mutableListOf()
    private val itemClickSubject: PublishSubject<SensorInfo> = PublishSubject.create()
    var itemClick: Observable<SensorInfo> = itemClickSubject.hide()

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type gives each position its own type, so
        // onCreateViewHolder receives the position as its second argument and a holder is reused
        // only at that same position.
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        val itemView = SensorReoprtItemView(parent.context)
        itemView.itemClick.subscribe {
            itemClickSubject.onNext(it)
        }
        return NavigationViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listOfSensor.size
    }

    fun updateListInfo(listOfSensor: List<SensorInfo>) {
        this.listOfSensor = listOfSensor
        // The new list replaces the old reference, and every row is rebound.
        notifyDataSetChanged()
    }


    /**
     * The cast holds because onCreateViewHolder only ever creates SensorReoprtItemView rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as SensorReoprtItemView).bind(position, listOfSensor[position])
    }

    private class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
