/*
 * Shows a fixed list of two report cards in a RecyclerView and merges their clicks into one
 * stream. Each created ReportsItemView's click stream is relayed into the adapter's
 * PublishSubject, and itemClick exposes that subject in hidden form, carrying the clicked row
 * position.
 */
package com.zalvovel.sensor.ui.sensor.view.reports

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ReportsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listOfLocationInfo: List<Int> = ArrayList()
    private val itemClickSubject:PublishSubject<Int> = PublishSubject.create()

    var itemClick:Observable<Int> = itemClickSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ReportsItemView(context)
        // Relays each row click, a position of 0 or 1, into the adapter-wide subject.
        view.itemClick.subscribe {
            itemClickSubject.onNext(it)
        }
        return NavigationViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ReportsItemView).bind(position)
    }

    override fun getItemCount(): Int {
        return 2
    }
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView never reuses row 0's holder for
        // row 1.
        return position
    }
    private class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
