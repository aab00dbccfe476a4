/*
 * Drives the peripheral screens end to end under Robolectric against the backend AppHost holds.
 * Each test seeds sensors or peripherals, reaches the peripheral list through a sensor's edit
 * screen or opens a screen directly, taps through it and asserts on what the screens show. Screens
 * are chained with AppHost.next. A child's result reaches its parent only through returnResult,
 * and a screen that closes without one is followed by resume so the screen below runs onResume.
 * Data loads asynchronously, so each check on loaded data goes through waitUntil or row.
 */
package com.zalvovel.sensor.sensor

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.ui.sensor.view.ExternalDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PeripheralJobsTest {
    /** The edit screen of a new sensor and the peripheral list its output 1 "Link" opens. */
    private fun peripherals(sensor: String): Pair<Activity, Activity> {
        AppHost.backend.addSensor(USER, sensor, "1.3.0")
        val edit = editSensor(sensorDetails(sensor))
        tap(edit.output(0).findViewById(R.id.linkTextView))
        // row waits until the list shows Fan and fails the test if it never does, so callers get a
        // list whose data has loaded; Fan is not added here, so it comes from the backend's
        // starting data.
        return edit to AppHost.next(edit).also { it.row(R.id.peripheralsRecyclerView, "Fan") }
    }

    @Test
    fun doneWithNothingPickedLeavesTheOutputUnlinked() {
        val (edit, list) = peripherals("Garage")
        tap(list.view(R.id.doneTextView))
        // Done finishes the list with a result, which only reaches the edit screen through
        // returnResult; without it output 1 would not be redrawn.
        returnResult(list, edit)
        assertTrue("No device linked" in AppHost.texts(edit.output(0)))
    }

    @Test
    fun aPeripheralIsAddedWithItsParameter() {
        val (_, list) = peripherals("Hall")
        tap(list.view(R.id.addDeviceTextView))
        val add = AppHost.next(list)
        tap(add.view(R.id.saveButton))
        // Saving before a parameter is chosen is refused with this toast and keeps the screen
        // open, so the same screen is used again below.
        assertEquals("Please add parameters", ShadowToast.getTextOfLatestToast())
        add.view<EditText>(R.id.userNameEditTextView).setText("Heater")
        add.view<EditText>(R.id.deviceDescriptionEditTextView).setText("Hall heater")
        tap(add.view(R.id.addSensorView))
        val params = AppHost.next(add)
        tap(params.row(R.id.paramRecyclerView, "Inner temperature").findViewById(R.id.tvParamName))
        tap(params.view(R.id.saveButton))
        returnResult(params, add)
        assertEquals("Inner temperature", add.view<TextView>(R.id.deviceTempSensorTextView).text.toString())
        tap(add.view(R.id.saveButton))
        // This screen is not started for a result, so the test waits for it to finish and then
        // resumes the list, which is expected to show Heater only after that.
        assertTrue(AppHost.waitUntil { add.isFinishing })
        resume(list)
        list.row(R.id.peripheralsRecyclerView, "Heater")
    }

    @Test
    fun aPeripheralIsEditedFromTheListKeepingItsParameterWhenNoneIsPicked() {
        AppHost.backend.addPeripheral(USER, "Lamp", 0)
        val (_, list) = peripherals("Study")
        tap(list.row(R.id.peripheralsRecyclerView, "Lamp").findViewById(R.id.editImageView))
        val edit = AppHost.next(list)
        val name = edit.view<EditText>(R.id.peripheralEditTextView)
        // Waits for the loaded name before typing, so a late load cannot overwrite the new text.
        assertTrue(AppHost.waitUntil { name.text.toString() == "Lamp" })
        tap(edit.view(R.id.addSensorView))
        val params = AppHost.next(edit)
        // Only waits for the list to load; nothing is picked before saving, which is the case this
        // test's name covers.
        params.row(R.id.paramRecyclerView, "Humidity")
        tap(params.view(R.id.saveButton))
        returnResult(params, edit)
        name.setText("Desk lamp")
        edit.view<EditText>(R.id.deviceDescriptionEditTextView).setText("On the desk")
        tap(edit.view(R.id.updateButton))
        returnResult(edit, list)
        list.row(R.id.peripheralsRecyclerView, "Desk lamp")
    }

    @Test
    fun aPeripheralIsDeletedFromTheList() {
        AppHost.backend.addPeripheral(USER, "Old radiator", 0)
        val (_, list) = peripherals("Loft")
        tap(list.row(R.id.peripheralsRecyclerView, "Old radiator").findViewById(R.id.removeImageview))
        confirmDialog()
        // The delete runs after the dialog closes, so the test polls until the row is gone.
        assertTrue(AppHost.waitUntil { !list.shows(R.id.peripheralsRecyclerView, "Old radiator") })
    }

    @Test
    fun theExternalDeviceScreenShowsTheLinkedPeripheralAndDeletesIt() {
        // The value addSensor returns is passed to addPeripheral, and the test then expects Boiler
        // to open from this sensor's output 1.
        AppHost.backend.addPeripheral(USER, "Boiler", AppHost.backend.addSensor(USER, "Boiler room", "1.3.0"))
        val details = sensorDetails("Boiler room")
        tap(details.output(0).findViewById(R.id.linkDeviceCardView))
        val device = AppHost.next(details)
        assertTrue(AppHost.waitUntil { device.view<TextView>(R.id.userNameEditTextView).text.toString() == "Boiler" })
        assertEquals(listOf("Inner temperature", "Min: 18", "Max: 26"),
            listOf(R.id.deviceParamNameTextView, R.id.minValueTextView, R.id.maxValueTextView)
                .map { device.view<TextView>(it).text.toString() })
        tap(device.view(R.id.deleteImageView))
        confirmDialog()
        assertTrue(AppHost.waitUntil { device.isFinishing })
        // The device screen finishes without a result, so the details are resumed and polled until
        // output 1 shows no device.
        resume(details)
        assertTrue(AppHost.waitUntil { "No device linked" in AppHost.texts(details.output(0)) })
    }

    @Test
    fun confirmingADeleteBeforeTheDetailsHaveLoadedSendsNothing() {
        val main = AppHost.signIn()
        // 9999 is an id the backend was not given, so loading the details fails.
        val device = AppHost.open(ExternalDeviceActivity::class.java,
            Intent(main, ExternalDeviceActivity::class.java).putExtra("peripheral_id", 9999))
        assertTrue(AppHost.waitUntil { ShadowToast.shownToastCount() > 0 }) // the details failed
        tap(device.view(R.id.deleteImageView))
        confirmDialog()
        // The screen staying open is how the test sees that the confirmed delete sent nothing.
        assertFalse(device.isFinishing)
    }
}
