/*
 * Supplies three dew point rows to a RecyclerView, each a DewPointItemView bound with its
 * position. Clicks from every row are forwarded into one PublishSubject, so a single subscriber to
 * itemClick receives the clicked row's position.
 */
package com.zalvovel.sensor.ui.reports.view.dewpoint.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import android.view.View

class DewPointAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listOfLocationInfo: List<Int>  = ArrayList()
    private val itemClickSubject = PublishSubject.create<Int>()

    var itemClick: Observable<Int> = itemClickSubject.hide()


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return NavigationViewHolder(DewPointItemView(parent.context).apply {
            // Forward clicks of the item view to the adapter's stream
            itemClick.subscribe {
                itemClickSubject.onNext(it)
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView as DewPointItemView
        itemView.bind(position)
    }

    override fun getItemCount(): Int {
     return 3
    }

    /**
     * Returning the position gives every row its own view type, so with three rows a holder made
     * for position 0, 1 or 2 is only reused for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
