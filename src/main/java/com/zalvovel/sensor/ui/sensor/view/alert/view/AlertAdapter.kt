/*
 * Feeds a list of AlertInfo into a RecyclerView, with one new AlertItemView per holder. Clicks
 * from each row's itemClick are forwarded into the adapter's subject, so a single itemClick stream
 * covers all rows. updateListInfo replaces the whole list and calls notifyDataSetChanged.
 * onBindViewHolder hands the element at the given position to the view's bind.
 */
package com.zalvovel.sensor.ui.sensor.view.alert.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvovel.sensor.api.sensor.model.AlertInfo

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AlertAdapter(var listOfAlertInfo: List<AlertInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemClickSubject: PublishSubject<AlertInfo> = PublishSubject.create()

    var itemClick: Observable<AlertInfo> = itemClickSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val menuView = AlertItemView(parent.context)
        menuView.itemClick.subscribe {
            itemClickSubject.onNext(it)
        }
        return NavigationViewHolder(menuView)
    }

    override fun getItemCount() = listOfAlertInfo.size

    fun updateListInfo(listOfLocation: List<AlertInfo>) {
        listOfAlertInfo = listOfLocation
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder builds every holder around an AlertItemView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as AlertItemView).bind(
            position,
            listOfAlertInfo[position]
        )
    }

    override fun getItemViewType(position: Int) = position

    private class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
