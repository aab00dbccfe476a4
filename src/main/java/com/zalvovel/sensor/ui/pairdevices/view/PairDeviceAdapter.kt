/*
 * Shows Wi-Fi networks as rows in a RecyclerView and relays a row's connect clicks to one shared
 * stream. Assigning listOfWifiNetwork rebuilds adapterItems and refreshes the whole list. Each row
 * view is created with a single click subscription that forwards into wifiNetworkClicksSubject.
 * Rows are then bound by position from adapterItems.
 */
package com.zalvovel.sensor.ui.pairdevices.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.api.local.model.WifiNetwork
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class PairDeviceAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val wifiNetworkClicksSubject =  PublishSubject.create<WifiNetwork>()
    /**
     * hide() exposes only the Observable side, so subscribers cannot push networks into the
     * subject.
     */
    val wifiNetworkClicks: Observable<WifiNetwork> = wifiNetworkClicksSubject.hide()

    private var adapterItems: List<AdapterItem> = listOf()

    var listOfWifiNetwork: List<WifiNetwork>? = null
        set(value) {
            field = value
            // Every assignment triggers a rebuild, including null, which leaves zero rows.
            updateAdapterItems()
        }

    @Synchronized
    private fun updateAdapterItems() {
        val newList = mutableListOf<AdapterItem>()
        listOfWifiNetwork?.forEach { item ->
            newList += AdapterItem.WifiNetworkViewItem(item)
        }
        // The list is replaced whole rather than mutated, so item count, view type and binding all
        // read one snapshot.
        adapterItems = newList
        notifyDataSetChanged()
    }

    private enum class ViewType {
        WifiNetworkViewItemType
    }

    /**
     * type holds the enum ordinal that getItemViewType returns and that onCreateViewHolder matches
     * against.
     */
    sealed class AdapterItem(val type: Int) {
        data class WifiNetworkViewItem(val wifiNetwork: WifiNetwork) :
            AdapterItem(ViewType.WifiNetworkViewItemType.ordinal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.WifiNetworkViewItemType.ordinal -> {
                val pairDevicesItemView = PairDeviceItemView(context)
                // The subscription is made once per created view, not per bind, so a recycled view
                // keeps relaying whichever network was bound last.
                pairDevicesItemView.wifiNetworkClicks.subscribe{wifiNetwork ->
                    wifiNetworkClicksSubject.onNext(wifiNetwork)
                    Timber.i("Button Click PairDeviceAdapter")
                }
                WifiNetworkViewHolder(pairDevicesItemView)
            }
            else -> throw IllegalArgumentException("Unsupported ViewType")
        }


    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return adapterItems[position].type
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position beyond the current list returns without binding anything.
        val item = adapterItems.getOrNull(position) ?: return
        when (item) {
            is AdapterItem.WifiNetworkViewItem -> {
                // The cast holds because the only supported view type creates a
                // PairDeviceItemView.
                with(holder.itemView as PairDeviceItemView) {
                    bind(item.wifiNetwork)
                }
            }
        }
    }

    private class WifiNetworkViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
