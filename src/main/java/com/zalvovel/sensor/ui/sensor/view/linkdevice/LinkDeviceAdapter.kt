/*
 * Displays a list of OutputsDetail rows, each in a LinkDeviceItemView, and re-exposes the three
 * click streams of each row view as adapter-level observables. Every row view is wired to the
 * adapter's subjects when it is created, so subscribers to itemClick, itemClickLink and
 * removeLinkClick hear from all rows without touching the views. The whole list is replaced
 * through updateListInfo.
 */
package com.zalvovel.sensor.ui.sensor.view.linkdevice

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.api.sensor.model.OutputsDetail
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LinkDeviceAdapter(var showLink: Boolean) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listOfOutput: List<OutputsDetail> = mutableListOf()

    private val itemClickSubject = PublishSubject.create<OutputsDetail>()
    var itemClick: Observable<OutputsDetail> = itemClickSubject.hide()

    private val itemClickLinkSubject = PublishSubject.create<Int>()
    var itemClickLink: Observable<Int> = itemClickLinkSubject.hide()

    private val removeLinkSubject = PublishSubject.create<Int>()
    var removeLinkClick: Observable<Int> = removeLinkSubject.hide()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return NavigationViewHolder(LinkDeviceItemView(context,showLink).also {
            it.itemClick.subscribe { itemClickSubject.onNext(it) }
            it.itemClickLink.subscribe { itemClickLinkSubject.onNext(it) }
            it.removeLinkClick.subscribe { removeLinkSubject.onNext(it) }
        })
    }

    override fun getItemCount(): Int {
        return listOfOutput.size
    }

    /**
     * Returning the position as the view type means a view holder is only reused for the same
     * position; for example, a list of three outputs yields types 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * The list reference is swapped rather than copied, and the full refresh rebinds every visible
     * row.
     */
    fun updateListInfo(listOfOutput: List<OutputsDetail>){
        this.listOfOutput = listOfOutput
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as LinkDeviceItemView
        view.bind(position,listOfOutput[position])
    }

    private class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
