/*
 * Checks the requirement gate in front of Bluetooth pairing. With everything granted, nothing is
 * asked. With Bluetooth off, an enable request appears. With location missing, the permissions are
 * requested first and the location settings offered after. requirementsScreen changes the shadowed
 * system state, taps the Bluetooth entry and catches the intent that MainActivity starts. It then
 * builds DefaultRequirementsCheckerCallback.Activity from that intent, so its own requests can be
 * inspected.
 */
package com.zalvovel.sensor.pairdevices

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import ble.BleClient
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.ui.main.view.MainActivity
import com.zalvovel.sensor.util.DefaultRequirementsCheckerCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SystemRequirementsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** After [change], opens Bluetooth pairing (it checks the requirements) and the screen that asks for them. */
    private fun requirementsScreen(main: MainActivity, change: () -> Unit): ActivityController<DefaultRequirementsCheckerCallback.Activity> {
        // A new BleClient is installed before [change], so the check does not run against a client
        // another test left in the shared field.
        SensorApplication.rxBleClient = BleClient()
        change()
        main.findViewById<View>(R.id.bluetoothDeviceTextView).performClick()
        var started: Intent? = null
        // The started intent is captured inside the wait; it stays null only if the wait times
        // out, which the assert reports.
        assertTrue(AppHost.waitUntil { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        // Robolectric does not start the captured activity itself, so it is built from that intent
        // and taken through setup.
        return Robolectric.buildActivity(DefaultRequirementsCheckerCallback.Activity::class.java, started).setup()
    }

    @Test
    fun withAllGrantedNothingIsAskedAndWithBluetoothOffTheEnableRequestAppears() {
        val main = Pairing.openPairTab()
        // With the default system state, opening the pair tab starts no requirement screen.
        assertNull(shadowOf(main).nextStartedActivity)

        val screen = requirementsScreen(main) { BluetoothAdapter.getDefaultAdapter().disable() }.get()
        // With Bluetooth disabled, the requirement screen asks for it through
        // startActivityForResult with the enable action.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(screen).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun aMissingLocationPermissionIsRequestedThenTheLocationSettingsAreOffered() {
        val controller = requirementsScreen(Pairing.openPairTab()) {
            // Both location permissions are denied and location services are off, so two
            // requirements fail at once.
            shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        }
        val screen = controller.get()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())

        // The grant is delivered by calling the result callback directly, as the system dialog
        // would.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        // Pausing and resuming plays the return from the permission dialog, after which the screen
        // moves on to location services.
        controller.pause().resume() // back from the permission dialog: location services next
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.requesting_location_access), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Each wait round drains the started activities until none are left, and any stops at the
        // first that opens the location source settings.
        assertTrue(AppHost.waitUntil {
            generateSequence { shadowOf(screen).nextStartedActivity }.any { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        })
    }
}
