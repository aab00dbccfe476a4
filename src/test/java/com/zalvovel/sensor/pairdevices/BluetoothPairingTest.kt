/*
 * Follows one Bluetooth pairing from start to finish. A BleClient holding one BleSensor is
 * installed in SensorApplication. The Bluetooth list shows the scanned sensor, and a tap bonds and
 * connects to it. The Wi-Fi credentials dialog then sends the SSID and password over the link. The
 * test checks the exact messages the sensor received in order, and that the transmitter stored the
 * network.
 */
package com.zalvovel.sensor.pairdevices

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ble.BleClient
import ble.BleSensor
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view.BluetoothFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BluetoothPairingTest {
    @Test
    fun aScannedSensorIsBondedConnectedAndGivenTheWifiCredentials() {
        val main = Pairing.openPairTab()
        val sensor = BleSensor("TX Sensor", "AA:BB:CC:DD:EE:01", "4821", "WIFI")
        // Set before the Bluetooth tab is opened, so the scan started there finds this sensor.
        SensorApplication.rxBleClient = BleClient(sensor)
        // The transmitter is shared across the JVM, so the count before pairing lets the end check
        // for a new entry whatever earlier tests saved.
        val saved = Pairing.transmitter.saved().size
        main.findViewById<TextView>(R.id.bluetoothDeviceTextView).performClick()
        assertTrue(AppHost.waitUntil { main.supportFragmentManager.fragments.any { it is BluetoothFragment } })

        val list = main.findViewById<RecyclerView>(R.id.bluetoothDeviceRecyclerView)
        assertTrue(AppHost.waitUntil(15_000) { "TX Sensor" in AppHost.texts(list) })
        list.getChildAt(0).findViewById<TextView>(R.id.bluetoothConnectButtonView).performClick()
        // finishBonding is polled until it returns true.
        assertTrue(AppHost.waitUntil { sensor.finishBonding(RuntimeEnvironment.getApplication()) })

        // connected: the credentials dialog opens while the sensor tells its code and type
        assertTrue(AppHost.waitUntil(15_000) { sensor.received().size == 3 && ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val ssid = dialog.findViewById<EditText>(R.id.ssIdEditTextView)
        val password = dialog.findViewById<EditText>(R.id.passwordEditTextView)
        ssid.setText("HomeNet")
        dialog.findViewById<TextView>(R.id.dialog_ok).performClick() // no password: refused
        // With only the SSID entered, the password field shows enter_password and the dialog stays
        // open.
        assertEquals(main.getString(R.string.enter_password) to true, password.error?.toString() to dialog.isShowing)
        password.setText("sunflower42")
        dialog.findViewById<TextView>(R.id.dialog_ok).performClick()

        // Five messages are the three handshake messages plus the SSID and the password.
        assertTrue(AppHost.waitUntil(15_000) { sensor.received().size == 5 })
        assertEquals(listOf("code:REQ", "code:OK", "type:OK", "ssid:HomeNet", "pass:sunflower42"), sensor.received())
        assertEquals("HomeNet" to "sunflower42", sensor.ssid() to sensor.password())
        assertTrue(AppHost.waitUntil { Pairing.transmitter.saved().size > saved })
        assertEquals("HomeNet", Pairing.transmitter.saved().last()["network"].asString)
    }
}
