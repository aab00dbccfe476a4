/*
 * Lists ReportsInfo entries, one OtherReportItemView per entry, in the order given to
 * updateListInfo. Card taps from every row are merged into this adapter's itemClick stream, which
 * carries the tapped ReportsInfo.
 */
package com.zalvovel.sensor.ui.reports.view.otherreports.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.api.reports.model.ReportsInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * OtherReportsAdapter for Recyclerview.
 */
class OtherReportsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until updateListInfo is called, so the list shows no rows at first.
     */
    private var listOfLocationInfo: List<ReportsInfo> = mutableListOf()

    private val itemClickSubject = PublishSubject.create<ReportsInfo>()
    var itemClick: Observable<ReportsInfo> = itemClickSubject.hide()
    /**
     * Create ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val itemView = OtherReportItemView(parent.context)
        // Each created row forwards its clicks into the shared subject, so one subscription to
        // itemClick covers all rows.
        itemView.itemClick.subscribe{
            itemClickSubject.onNext(it)
        }

        return NavigationViewHolder(itemView)
    }

    /**
     * Get listSize.
     */
    override fun getItemCount(): Int = listOfLocationInfo.size

    /**
     * Keeps a reference to the given list rather than a copy, then redraws every row.
     */
    fun updateListInfo(listOfReports: List<ReportsInfo>) {
        listOfLocationInfo = listOfReports
        notifyDataSetChanged()
    }

    /**
     * Bind data to ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reportItemView = holder.itemView as OtherReportItemView
        // position is always below getItemCount, so indexing the stored list stays in range.
        reportItemView.bind(position, listOfLocationInfo[position])
    }

    /**
     * With the position as view type, a recycled row can only be reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Hold OtherReportItemView object.
     */
    private class NavigationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
