/*
 * Feeds a fixed set of report detail rows to a RecyclerView and forwards their clicks as row
 * positions. Every created row view has its click stream piped into the adapter's own subject,
 * which the activity reads through itemClick.
 */
package com.zalvovel.sensor.ui.reports.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ReportDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listOfLocationInfo: MutableList<Int> = mutableListOf()

    private val itemClickSubject: PublishSubject<Int> = PublishSubject.create()
    var itemClick: Observable<Int> = itemClickSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return NavigationViewHolder(
            ReportDetailsItemView(parent.context).apply {
                // This runs once per created view, so each view is wired to the adapter's subject
                // a single time, not on every bind.
                itemClick.subscribe {
                    this@ReportDetailsAdapter.itemClickSubject.onNext(it)
                }
            }
        )
    }

    /**
     * The position itself is the only data the row receives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ReportDetailsItemView).bind(position)
    }

    override fun getItemCount(): Int {
        // The list always has six rows, positions 0 to 5.
        return 6
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView never reuses a row view at a
        // different position.
        return position
    }

    private class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
