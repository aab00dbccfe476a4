package com.zalvovel.sensor.pairdevices

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.ui.main.view.MainActivity
import com.zalvovel.sensor.ui.pairdevices.view.PairDevicesFragment
import transmitter.TransmitterServer
import transmitter.TransmitterServer.Network

/** The transmitter's stand-in (one per JVM; the app's setting points at it) and the way to the pair tab. */
object Pairing {
    val transmitter: TransmitterServer by lazy {
        TransmitterServer.start(0, Network("HomeNet", -48), Network("Office-2G", -67))
            .also { System.setProperty("sensor.transmitter.address", it.address()) }
    }

    /** Logs in and taps the pair_device tab, which opens on Wi-Fi pairing. */
    fun openPairTab(): MainActivity {
        transmitter
        val main = AppHost.signIn() as MainActivity
        // the user taps the tab once the sensor tab has loaded (its calls must not go out as local ones)
        check(AppHost.waitUntil { (main.findViewById<RecyclerView>(R.id.rvSensor)?.childCount ?: 0) > 0 })
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.pair_device
        check(AppHost.waitUntil { main.supportFragmentManager.fragments.any { it is PairDevicesFragment } })
        return main
    }
}
