/*
 * Shows a list of SensorInfo as rows of SensorItemView and relays each row's click, delete and
 * update events to subscribers through three streams. updateListInfo swaps in a new list and
 * redraws every row.
 */
package com.zalvovel.sensor.ui.sensor.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvovel.sensor.api.sensor.model.SensorInfo

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SensorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listOfSensor: List<SensorInfo> = mutableListOf()

    private val itemClickSubject = PublishSubject.create<SensorInfo>()
    /**
     * hide() lets subscribers listen without being able to emit into the subject.
     */
    var itemClick: Observable<SensorInfo> = itemClickSubject.hide()

    private val itemClickDeleteSubject = PublishSubject.create<SensorInfo>()
    var itemClickDelete: Observable<SensorInfo> = itemClickDeleteSubject.hide()

    private val itemClickUpdateSubject = PublishSubject.create<SensorInfo>()
    var itemClickUpdate: Observable<SensorInfo> = itemClickUpdateSubject.hide()


    private class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Each position gets its own view type.
    override fun getItemViewType(position: Int): Int = position

    /**
     * The parameter named position is really the view type, which equals the row's position
     * because of getItemViewType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder = NavigationViewHolder(
        SensorItemView(parent.context).apply {
            // Each new view is wired to the shared subjects once, when it is created.
            this.itemClick.subscribe { itemClickSubject.onNext(it) }
            this.itemClickDelete.subscribe { itemClickDeleteSubject.onNext(it) }
            this.itemClickUpdate.subscribe { itemClickUpdateSubject.onNext(it) }
        }
    )

    override fun getItemCount(): Int = listOfSensor.size

    /**
     * The given list is kept by reference.
     */
    fun updateListInfo(listOfSensor: List<SensorInfo>) {
        this.listOfSensor = listOfSensor
        notifyDataSetChanged()
    }

    /**
     * The cast holds because every holder comes from onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as SensorItemView).bind(position, listOfSensor[position])
    }
}
