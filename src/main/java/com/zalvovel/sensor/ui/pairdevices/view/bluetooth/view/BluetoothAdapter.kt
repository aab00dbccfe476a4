/*
 * Feeds a RecyclerView with rows of BLE devices. Assigning listOfBluetoothDevice wraps each device
 * in an AdapterItem and redraws the whole list. onCreateViewHolder builds a BluetoothDeviceView
 * for each holder and forwards its connect clicks to onActionClick. onBindViewHolder then hands
 * each reused view the device at its position.
 */
package com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.polidea.rxandroidble2.RxBleDevice

class BluetoothAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    var listOfBluetoothDevice: List<RxBleDevice>? = null
        set(value) {
            // Every assignment rebuilds the rows, even if the same list is set again; null gives
            // zero rows.
            field = value
            updateAdapterItems()
        }

    var onActionClick: ((RxBleDevice) -> (Unit))? = null

    private class HomeAdapterViewHolder(view: View) : ViewHolder(view)

    /**
     * type holds the ViewType ordinal; getItemViewType returns it and onCreateViewHolder matches
     * on it to pick the view.
     */
    sealed class AdapterItem(val type: Int) {
        data class BluetoothDeviceViewItem(
            val rxBleDevice: RxBleDevice
        ) : AdapterItem(ViewType.BluetoothDeviceViewItemType.ordinal)
    }

    private enum class ViewType {
        BluetoothDeviceViewItemType
    }

    private var adapterItems = emptyList<AdapterItem>()

    /**
     * Synchronized on the adapter, so two rebuilds cannot interleave while building and swapping
     * the item list.
     */
    @Synchronized
    private fun updateAdapterItems() {
        val adapterItems = mutableListOf<AdapterItem>()
        listOfBluetoothDevice?.forEach { rxBleDevice ->
            adapterItems.add(
                element = AdapterItem.BluetoothDeviceViewItem(
                    rxBleDevice = rxBleDevice
                )
            )
        }
        // The whole list is swapped at once and then fully redrawn; no per-item change
        // notifications are sent.
        this.adapterItems = adapterItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ViewType.BluetoothDeviceViewItemType.ordinal -> HomeAdapterViewHolder(
                BluetoothDeviceView(context).apply {
                    // Subscribed once per created view; onActionClick is read on each click, so a
                    // callback set after the views exist still receives clicks.
                    connectButtonClicks.subscribe {
                        onActionClick?.invoke(it)
                    }
                }
            )
            else -> throw IllegalArgumentException("Unsupported ViewType")
        }
    }

    override fun getItemCount(): Int = adapterItems.size

    override fun getItemViewType(position: Int): Int = adapterItems[position].type

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside adapterItems leaves the holder unchanged instead of throwing.
        val adapterItem = adapterItems.getOrNull(position) ?: return

        when (adapterItem) {
            is AdapterItem.BluetoothDeviceViewItem -> {
                (holder.itemView as BluetoothDeviceView).bind(adapterItem.rxBleDevice)
            }
        }
    }
}
