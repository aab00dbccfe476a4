/*
 * Tests Wi-Fi pairing on the pair tab: the transmitter's network list, saving a chosen network and
 * password on the transmitter, and the phone then joining that network. It also checks that the
 * two device screens are registered and open. save walks from sign-in to the password bottom sheet
 * and taps save. It returns the main activity with the transmitter's saved count from before the
 * save, so each test checks only what its own save added. Join requests and network watches are
 * told apart among ConnectivityManager's registered callbacks by the prefix of their class names.
 */
package com.zalvovel.sensor.pairdevices

import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.ui.main.view.MainActivity
import com.zalvovel.sensor.ui.pairdevices.view.PairDevicesFragment
import com.zalvovel.sensor.ui.pairdevices.view.WifiPasswordBottomSheet
import com.zalvovel.sensor.ui.pairdevices.view.device.view.DeviceDetailsActivity
import com.zalvovel.sensor.ui.pairdevices.view.device.view.EditDeviceDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiSetupTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read takes the shadow of the connectivity service at that moment.
     */
    private val connectivity get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    /**
     * Callbacks with this prefix are treated as join requests; calling onAvailable on one plays
     * the joined network coming up.
     */
    private val joins get() = connectivity.networkCallbacks.filter { it.javaClass.name.startsWith("com.thanosfisherman") }

    /** On the pair tab: waits for the transmitter's networks, taps [network] and saves [password]. */
    private fun save(network: String, password: String): Pair<MainActivity, Int> {
        val main = Pairing.openPairTab()
        val list = main.findViewById<RecyclerView>(R.id.wifiNetworkDeviceRecyclerView)
        // Both networks the transmitter reports must be listed before a row is tapped.
        assertTrue(AppHost.waitUntil { AppHost.texts(list).containsAll(listOf("HomeNet", "Office-2G")) })
        // Counted before the tap, so the caller can tell which entries this save added.
        val saved = Pairing.transmitter.saved().size
        (0 until list.childCount).map { list.getChildAt(it) }.first { network in AppHost.texts(it) }
            .findViewById<View>(R.id.connectButton).performClick()
        // The !! fails the test if the sheet never showed its view.
        val sheet = sheet(main)!!
        sheet.requireView().findViewById<EditText>(R.id.passwordEditTextView).setText(password)
        sheet.requireView().findViewById<View>(R.id.saveButtonView).performClick()
        return main to saved
    }

    /**
     * The result of the wait is ignored, so this returns null when the sheet did not appear and
     * the caller decides what that means.
     */
    private fun sheet(main: MainActivity): WifiPasswordBottomSheet? {
        AppHost.waitUntil { main.supportFragmentManager.findFragmentByTag("WifiPasswordBottomSheet")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("WifiPasswordBottomSheet") as WifiPasswordBottomSheet?
    }

    @Test
    fun theChosenNetworkIsSavedOnTheTransmitterAndThePhoneJoinsIt() {
        // the phone is on the transmitter's access point
        val onTransmitter = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Sensor-TX") }
        // The phone's current SSID is set before saving; it comes back as custom_name in what the
        // transmitter stores.
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(onTransmitter)
        val (_, before) = save("HomeNet", "sunflower42")

        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Network HomeNet saved" })
        // drop and single require this save to have added exactly one entry.
        val sent = Pairing.transmitter.saved().drop(before).single()
        assertEquals(
            listOf("HomeNet", "sunflower42", "Sensor-TX", 1),
            listOf(sent["network"].asString, sent["password"].asString, sent["custom_name"].asString, sent["user"].asInt)
        )
        assertTrue(AppHost.waitUntil { joins.isNotEmpty() })
        // Bringing the single join callback up must produce the connected toast.
        joins.single().onAvailable(ShadowNetwork.newInstance(7))
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Connected with HomeNet" })
    }

    @Test
    fun leavingTheWifiTabStopsItsNetworkWatchAndAJoinEndingLaterIsStillReported() {
        val (main, _) = save("HomeNet", "sunflower42")
        assertTrue(AppHost.waitUntil { joins.isNotEmpty() })
        // Counts callbacks with the other prefix, the network watches the Wi-Fi tab registers.
        fun watches() = connectivity.networkCallbacks.count { it.javaClass.name.startsWith("com.github.pwittchen") }
        assertTrue(watches() > 0)
        // Switching to the Bluetooth entry removes PairDevicesFragment; its watches must go, while
        // the join callback stays registered.
        main.findViewById<View>(R.id.bluetoothDeviceTextView).performClick()
        assertTrue(AppHost.waitUntil { main.supportFragmentManager.fragments.none { it is PairDevicesFragment } })
        assertEquals(0, watches())
        // The join is still reported after the fragment that started it is gone.
        joins.single().onAvailable(ShadowNetwork.newInstance(7))
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Connected with HomeNet" })
    }

    @Test
    fun anEmptyPasswordIsRefusedByTheTransmitterAndThePhoneStaysPut() {
        // An empty password is refused by the transmitter: no entry is added and the phone never
        // tries to join.
        val (_, before) = save("Office-2G", "")

        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Fail to save the wifi network" })
        assertEquals(before, Pairing.transmitter.saved().size)
        assertTrue(joins.isEmpty())
    }

    @Test
    fun theDeviceScreensAreRegisteredAndOpenWithTheirContent() {
        AppHost.launch()
        for (type in listOf(DeviceDetailsActivity::class.java, EditDeviceDetailsActivity::class.java)) {
            // getActivityInfo throws when the activity is missing from the manifest, so getting
            // past this line proves both are registered.
            app.packageManager.getActivityInfo(ComponentName(app, type), 0) // throws when not registered
        }
        // Opened directly rather than through the app's navigation, then checked for their fixed
        // labels.
        val details = AppHost.open(DeviceDetailsActivity::class.java)
        assertTrue(AppHost.texts(details.window.decorView).containsAll(listOf("Device details", "Device name")))
        val edit = AppHost.open(EditDeviceDetailsActivity::class.java)
        assertTrue(AppHost.texts(edit.window.decorView).containsAll(listOf("Device name", "Save")))
    }
}
