/*
 * Drives the sensor list, details, edit and parameter screens end to end under Robolectric, using
 * the shared steps for taps, rows, dialogs and results. Each test seeds sensors or peripherals
 * where it needs them, signs in or opens a screen, and checks the text, badges and dialogs that
 * follow. Editing follows a fixed order: open the details, open the edit screen, pick parameters
 * or links, then save, which waits for the edit screen to finish and resumes the details. Data
 * loads and deletes are asynchronous, so checks on them poll through waitUntil or row.
 */
package com.zalvovel.sensor.sensor

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.ui.sensor.view.parameters.AddSensorParamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SensorJobsTest {
    /**
     * Only VISIBLE counts as a badge; INVISIBLE and GONE both read as none.
     */
    private fun badge(row: View) = row.findViewById<View>(R.id.updateImageView).visibility == View.VISIBLE

    @Test
    fun theListShowsTheUsersSensorsWithABadgeWhereNewerFirmwareExists() {
        val main = AppHost.signIn()
        assertTrue(badge(main.row(R.id.rvSensor, "Living room"))) // 1.2.0 < 1.3.0
        assertFalse(badge(main.row(R.id.rvSensor, "Bedroom")))
    }

    @Test
    fun theBadgeUpdatesTheFirmwareAndTheReloadedListDropsIt() {
        // 1.0.0 is older than the firmware the list compares against, so Attic starts with a
        // badge.
        AppHost.backend.addSensor(USER, "Attic", "1.0.0")
        val main = AppHost.signIn()
        assertTrue(badge(main.row(R.id.rvSensor, "Attic")))
        tap(main.row(R.id.rvSensor, "Attic").findViewById(R.id.updateImageView))
        confirmDialog()
        // Confirming the update reloads the list, so the test polls until Attic's badge is gone.
        assertTrue(AppHost.waitUntil { !badge(main.row(R.id.rvSensor, "Attic")) })
    }

    @Test
    fun aSensorIsDeletedFromTheListAndFromItsDetails() {
        AppHost.backend.addSensor(USER, "Shed", "1.3.0")
        AppHost.backend.addSensor(USER, "Porch", "1.3.0")
        val main = AppHost.signIn()
        tap(main.row(R.id.rvSensor, "Shed").findViewById(R.id.removeImageview))
        confirmDialog()
        // The delete is asynchronous, so shows is polled; it scrolls through every adapter
        // position, not just rows on screen.
        assertTrue(AppHost.waitUntil { !main.shows(R.id.rvSensor, "Shed") })

        tap(main.row(R.id.rvSensor, "Porch").findViewById(R.id.sensorCardView))
        val details = AppHost.next(main)
        tap(details.view(R.id.deleteImageView))
        confirmDialog()
        assertTrue(AppHost.waitUntil { details.isFinishing })
        // A fresh launch of the list shows whether Porch's delete reached the backend.
        val again = AppHost.launch()
        // shows checks only once and does not wait, so the list is first awaited through a row
        // that must stay.
        again.row(R.id.rvSensor, "Living room")
        assertFalse(again.shows(R.id.rvSensor, "Porch"))
    }

    @Test
    fun detailsShowOutputsWithTheirPeripheralsParametersWithReadingsAndTheAlerts() {
        val details = sensorDetails("Living room")
        assertEquals("SNS-0001", details.view<TextView>(R.id.deviceCodeTextView).text.toString())
        val fan = details.output(0)
        // The output's peripheral parameters arrive after the row itself, so the test waits for
        // them before reading the peripheral name.
        assertTrue(AppHost.waitUntil { "Inner temperature" in AppHost.texts(fan) })
        assertTrue("Fan" in AppHost.texts(fan))
        val inner = details.row(R.id.selectedparamRecyclerView, "Inner temperature")
        assertTrue(AppHost.waitUntil { "Real value: 22.4°C" in AppHost.texts(inner) })
        assertEquals("20 °C - 26 °C", inner.findViewById<TextView>(R.id.deviceValueTextview).text.toString())
        assertEquals("650", details.view<TextView>(R.id.carbonDioxideValue).text.toString())

        // The count only becomes visible once alerts have loaded.
        val count = details.view<TextView>(R.id.alertCount)
        assertTrue(AppHost.waitUntil { count.visibility == View.VISIBLE })
        tap(details.view(R.id.alertDevice))
        val alerts = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.alertRecyclerView)
        // The dialog's list must hold as many rows as the count shows.
        assertEquals(count.text.toString(), alerts.adapter!!.itemCount.toString())
    }

    @Test
    fun anEditRenamesAddsAParameterRangeAndLinksAnOutputAndTheNextChangesAndUnlinks() {
        AppHost.backend.addSensor(USER, "Cellar", "1.3.0")
        // The peripheral is not yet linked to any sensor.
        AppHost.backend.addPeripheral(USER, "Dehumidifier", 0)
        val details = sensorDetails("Cellar")
        var edit = editSensor(details)
        edit.view<EditText>(R.id.sensorName).setText("Wine cellar")
        // The down event at 0 grabs the left thumb; the up at half the width moves it to 30 +
        // round(0.5 × 30) = 45 with even padding, giving the 45 % - 60 % checked below.
        pickParameter(edit, "Humidity", 0f, .5f) // the range bar spans the default 30-60 %
        tap(edit.output(0).findViewById(R.id.linkTextView))
        val peripherals = AppHost.next(edit)
        tap(peripherals.row(R.id.peripheralsRecyclerView, "Dehumidifier").findViewById(R.id.constrainDevice))
        tap(peripherals.view(R.id.doneTextView))
        returnResult(peripherals, edit)
        assertTrue("Linked" in AppHost.texts(edit.output(0)))
        save(edit, details)
        assertTrue(AppHost.waitUntil { details.view<EditText>(R.id.sensorName).text.toString() == "Wine cellar" })
        assertTrue(AppHost.waitUntil { "Dehumidifier" in AppHost.texts(details.output(0)) })
        // The range is read from the details after saving, not from the edit screen.
        assertTrue("45 % - 60 %" in AppHost.texts(details.row(R.id.selectedparamRecyclerView, "Humidity")))

        edit = editSensor(details)
        // With the bar at 45-60, the down at the middle lands on the left thumb and the up at 0
        // drags it back to 30.
        pickParameter(edit, "Humidity", .5f, 0f)
        tap(edit.output(0).findViewById(R.id.unlinkTextView))
        save(edit, details)
        assertTrue(AppHost.waitUntil { "No device linked" in AppHost.texts(details.output(0)) })
        assertFalse("Inner temperature" in AppHost.texts(details.output(0))) // the unlinked peripheral's parameter
        assertTrue(AppHost.waitUntil { "30 % - 60 %" in AppHost.texts(details.row(R.id.selectedparamRecyclerView, "Humidity")) })
    }

    @Test
    fun backAfterARenameOrAParameterPickAsksBeforeDiscarding() {
        AppHost.backend.addSensor(USER, "Loft", "1.3.0")
        val edit = editSensor(sensorDetails("Loft"))
        fun backAsks(): Boolean {
            tap(edit.view(R.id.backImageView))
            // getLatestDialog is null before any dialog, which counts as no prompt.
            return ShadowDialog.getLatestDialog()?.isShowing == true
        }
        edit.view<EditText>(R.id.sensorName).setText("Attic room")
        assertTrue(backAsks())
        // Cancel dismisses the prompt and leaves the edit screen open.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel))
        // Restoring the name means the next prompt can only come from the parameter pick.
        edit.view<EditText>(R.id.sensorName).setText("Loft")
        pickParameter(edit, "Humidity", 0f, .5f)
        assertTrue(backAsks())
        confirmDialog()
        // Confirming discards the changes and closes the edit screen.
        assertTrue(edit.isFinishing)
    }

    @Test
    fun rowsFirstShownAfterAParameterIsChosenShowTheirParameter() {
        AppHost.backend.addSensor(USER, "Studio", "1.3.0")
        val edit = editSensor(sensorDetails("Studio"))
        tap(edit.view(R.id.addSensorView))
        val params = AppHost.next(edit)
        val list = params.view<RecyclerView>(R.id.paramRecyclerView)
        // Waits for the first bound row before reading child 0.
        check(AppHost.waitUntil { list.childCount > 0 })
        tap(list.getChildAt(0).findViewById(R.id.tvParamName))
        // The row looked up is not on screen at first, so row's scrolling binds it after the pick.
        params.row(R.id.paramRecyclerView, "Volatile organic compounds")
    }

    @Test
    fun theUnusedMultiParameterScreenOpensWithTheParameterList() {
        AppHost.signIn()
        // Opened straight after sign-in with no caller or extras, and expected to list the
        // parameters anyway.
        AppHost.open(AddSensorParamActivity::class.java).row(R.id.paramRecyclerView, "Volatile organic compounds")
    }

    /** Picks [name] in the parameter screen [from] opens, drags its range bar and saves. */
    private fun pickParameter(from: Activity, name: String, dragFrom: Float, dragTo: Float) {
        tap(from.view(R.id.addSensorView))
        val params = AppHost.next(from)
        val row = params.row(R.id.paramRecyclerView, name)
        tap(row.findViewById(R.id.tvParamName))
        // The fractions are of the bar's width, not values on its range.
        drag(row.findViewById(R.id.seekBarParam), dragFrom, dragTo)
        tap(params.view(R.id.saveButton))
        returnResult(params, from)
    }

    private fun save(edit: Activity, details: Activity) {
        // The edit screen saves through the same id the details screen uses to open it in
        // editSensor.
        tap(edit.view(R.id.updateVersionButton))
        assertTrue(AppHost.waitUntil { edit.isFinishing })
        // The edit screen finishes without a result, so the details are resumed to show the saved
        // values.
        resume(details)
    }
}
