/*
 * Lists PediodInfo entries in a RecyclerView, one PeriodsItemView per entry, and re-emits a row
 * tap as the tapped PediodInfo on itemClick. updateListInfo replaces the whole list and redraws
 * every row.
 */
package com.zalvovel.sensor.ui.reports.view.otherreports.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.api.reports.model.PediodInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * PeriodsAdapter for Recyclerview.
 */
class PeriodsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until updateListInfo is called; an empty list shows no rows.
     */
    private var listOfPeriodsInfo: List<PediodInfo> = mutableListOf()

    private val itemClickSubject = PublishSubject.create<PediodInfo>()
    var itemClick: Observable<PediodInfo> = itemClickSubject.hide()
    /**
     * Create ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val itemView = PeriodsItemView(parent.context)
        // Each created row forwards into the one shared subject, so a single subscriber sees taps
        // from every row.
        itemView.itemClick.subscribe{
            itemClickSubject.onNext(it)
        }.isDisposed

        return NavigationViewHolder(itemView)
    }

    /**
     * Get listSize.
     */
    override fun getItemCount(): Int = listOfPeriodsInfo.size

    /**
     * Keeps a reference to the given list, not a copy, and redraws all rows.
     */
    fun updateListInfo(listOfLocation: List<PediodInfo>) {
        listOfPeriodsInfo = listOfLocation
        notifyDataSetChanged()
    }

    /**
     * Bind data to ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val beaconItemView = holder.itemView as PeriodsItemView
        // bind also resets the row's click subscription, so a recycled row reports the entry at
        // its new position.
        beaconItemView.bind(position, listOfPeriodsInfo[position])
    }

    /**
     * The position as view type keeps each row's holder tied to that position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Hold PeriodsItemView object.
     */
    private class NavigationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
