/*
 * Provides one list row that shows a network's name and a connect button, and emits the bound
 * network when the button is pressed. The layout and click subscription are set up once in init.
 * bind must run before any click, because the click handler reads the lateinit wifiNetwork.
 * onDestroy drops the view binding, after which bind only stores the network.
 */
package com.zalvovel.sensor.ui.pairdevices.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.local.model.WifiNetwork
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.base.view.ConstraintLayoutWithLifecycle
import com.zalvovel.sensor.databinding.CustomPairDeviceItemBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class PairDeviceItemView(
    context: Context
) : ConstraintLayoutWithLifecycle(context) {

    /**
     * Assigned only in bind, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var wifiNetwork: WifiNetwork

    private var wifiNetworkViewBinding: CustomPairDeviceItemBinding? = null

    private val wifiNetworkClicksSubject = PublishSubject.create<WifiNetwork>()
    val wifiNetworkClicks: Observable<WifiNetwork> = wifiNetworkClicksSubject.hide()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        // Inflating with this as parent is what lets the binding be built from this view.
        View.inflate(context, R.layout.custom_pair_device_item, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val binding = CustomPairDeviceItemBinding.bind(this).also {
            wifiNetworkViewBinding = it
        }

        binding.connectButton.throttleClicks().subscribeAndObserveOnMainThread {
            // The network is read at click time, so the emission is whichever network was bound
            // most recently.
            wifiNetworkClicksSubject.onNext(wifiNetwork)
            Timber.i("Button Click PairDeviceItemView")
        }.autoDispose()

    }

    fun bind(wifiNetwork: WifiNetwork) {
        this.wifiNetwork = wifiNetwork
        // The safe calls mean that after onDestroy the name is not shown, but the network is still
        // recorded.
        wifiNetworkViewBinding?.deviceNameTextView?.text = wifiNetwork.wifiNetworkName
    }

    override fun onDestroy() {
        // The binding is cleared before the base class's own destroy handling runs.
        wifiNetworkViewBinding = null
        super.onDestroy()
    }
}
