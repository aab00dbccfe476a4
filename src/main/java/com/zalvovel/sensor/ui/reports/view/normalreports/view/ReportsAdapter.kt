/*
 * Shows one whole ReportsResponse in a RecyclerView that always has exactly one row, built from a
 * ReportItemView. updateListInfo swaps in a new response and redraws that row, and integers the
 * row emits on its itemClick are passed on through this adapter's own itemClick stream.
 */
package com.zalvovel.sensor.ui.reports.view.normalreports.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.api.reports.model.ReportsResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * ReportsAdapter for Recyclerview.
 */
class ReportsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty response so the single row can be bound before updateListInfo supplies
     * real data.
     */
    private var reportsResponse: ReportsResponse = ReportsResponse()

    private val itemClickSubject = PublishSubject.create<Int>()
    /**
     * Read-only view of the subject; because a PublishSubject does not replay, subscribers get
     * only clicks emitted after they subscribe.
     */
    var itemClick: Observable<Int> = itemClickSubject.hide()
    /**
     * Create ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val itemView = ReportItemView(parent.context)
        itemView.itemClick.subscribe {
            itemClickSubject.onNext(it)
        }

        return NavigationViewHolder(itemView)
    }

    /**
     * Keeps the new response and redraws the one row, which rebinds it with this response.
     */
    fun updateListInfo(reportsResponse: ReportsResponse) {
        this.reportsResponse = reportsResponse
        notifyDataSetChanged()
    }

    /**
     * Bind data to ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reportItemView = holder.itemView as ReportItemView
        reportItemView.bind(position, reportsResponse)
    }

    /**
     * A single item shows the whole report.
     */
    override fun getItemCount(): Int = 1

    /**
     * Using the position as the view type gives each row its own type; with one row the only type
     * is 0.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Hold ReportItemView object.
     */
    private class NavigationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
