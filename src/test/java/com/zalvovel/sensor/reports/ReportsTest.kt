package com.zalvovel.sensor.reports

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.ui.reports.view.ReportDetailsActivity
import com.zalvovel.sensor.ui.reports.view.ReportFragment
import com.zalvovel.sensor.ui.reports.view.ReportsActivity
import com.zalvovel.sensor.ui.reports.view.otherreports.view.OtherReportsFragment
import com.zalvovel.sensor.ui.reports.view.sensorreport.SensorReoprtItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The reports tab against the stand-in's seed: sensor 1 (code SNS-0001, a code no job changes) and its readings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a screen tall enough for the whole history list
class ReportsTest {
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Value column of the history list. */
    private fun Activity.history() = findViewById<RecyclerView>(R.id.otherRecyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.reportTextView).text.toString() }
    }

    /** Reports tab → tap sensor SNS-0001 → the reports screen it starts. */
    private fun reportsOf(): ReportsActivity {
        val main = AppHost.signIn()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.reports
        var row: View? = null
        check(AppHost.waitUntil {
            row = find(main.window.decorView) { it is SensorReoprtItemView && "SNS-0001" in AppHost.texts(it) }
            row != null
        })
        row!!.findViewById<View>(R.id.constrainItem).performClick()
        return AppHost.next(main) as ReportsActivity
    }

    /** Opens the field's dialog (again, until its list holds [choice]) and picks [choice]. */
    private fun Activity.pick(field: Int, choice: String) {
        var row: View? = null
        check(AppHost.waitUntil(5_000) {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            row = dialog?.let { d -> find(d.window!!.decorView) { it is TextView && it.text == choice } }
            if (row == null) {
                dialog?.dismiss()
                Thread.sleep(500) // the field takes one tap per half second
                findViewById<View>(field).performClick()
            }
            row != null
        }) { "no $choice" }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowDialog.getLatestDialog().takeIf { it.isShowing }?.findViewById<View>(R.id.dialog_ok)?.performClick()
    }

    private fun Activity.ok() {
        Thread.sleep(500) // the button takes one tap per half second
        findViewById<View>(R.id.okTextView).performClick()
    }

    private fun otherReportsOf() = reportsOf().apply {
        findViewById<View>(R.id.otherReprtTextView).performClick()
        check(AppHost.waitUntil { findViewById<RecyclerView>(R.id.otherRecyclerView)?.adapter != null }) // periods came
    }

    @Test
    fun aTappedSensorOpensItsReportsWithItsLatestReadings() {
        val reports = reportsOf()
        assertTrue(AppHost.texts(reports.window.decorView).toString(), AppHost.waitUntil { reports.text(R.id.carbonDioxideValue) == "650" })
        assertEquals(
            listOf("22.4", "8.5", "48", "1013.2", "-"),
            listOf(
                R.id.innerTemperatureValue, R.id.outerTemperatureValue, R.id.humidityValue, R.id.pressureValue,
                R.id.particles_pm_2_5Value
            ).map { reports.text(it) }
        )
    }

    @Test
    fun historyListsTheChosenParameterOverTheChosenPeriodNewestFirst() {
        val reports = otherReportsOf()
        reports.pick(R.id.periodsTextView, "Last 24 hours")
        reports.pick(R.id.paramTextView, "Inner temperature")
        reports.ok()
        assertTrue(AppHost.waitUntil { reports.history() == listOf("22.4", "22.9", "23.5", "21.8") })
    }

    @Test
    fun historyAsksForBothChoicesAndKeepsItsListWhenNothingWasMeasured() {
        val reports = otherReportsOf()
        reports.ok()
        assertEquals(reports.getString(R.string.parameter_value), ShadowToast.getTextOfLatestToast())
        reports.pick(R.id.paramTextView, "Humidity")
        reports.ok()
        assertEquals(reports.getString(R.string.pedriods_value), ShadowToast.getTextOfLatestToast())
        reports.pick(R.id.periodsTextView, "Last 3 days")
        reports.ok()
        assertTrue(AppHost.waitUntil { reports.history() == listOf("48", "52", "63") })
        reports.pick(R.id.paramTextView, "Alcohol")
        reports.ok()
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == reports.getString(R.string.report_list_empty) })
        assertEquals(listOf("48", "52", "63"), reports.history())
    }

    @Test
    fun dewPointTabShowsTemperatureHumidityAndTheirDewPoint() {
        val reports = reportsOf()
        reports.findViewById<View>(R.id.dewPointTextView).performClick()
        assertTrue(AppHost.waitUntil { reports.text(R.id.dewPointValueTextView) == "10.8 °C" })
        assertEquals("22.4 °C", reports.text(R.id.temperatureValueTextView))
        assertEquals("48 %", reports.text(R.id.humidityValueTextView))
    }

    @Test
    fun screensNothingStartsOpenWithTheirContent() {
        val app = RuntimeEnvironment.getApplication()
        val details = AppHost.open(ReportDetailsActivity::class.java, Intent(app, ReportDetailsActivity::class.java))
        assertTrue(AppHost.waitUntil { details.findViewById<RecyclerView>(R.id.reportsDetailsRecyclerView).childCount == 6 })
        assertEquals(details.getString(R.string.report_details), details.text(R.id.tvToolbarTitle))

        // ReportFragment hands its sensor id on to both of its tabs.
        val main = AppHost.signIn() as FragmentActivity
        main.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, ReportFragment.newInstance("1", "")).commit()
        assertTrue(AppHost.waitUntil { main.findViewById<TextView>(R.id.carbonDioxideValue)?.text == "650" })
        main.findViewById<View>(R.id.otherReprtTextView).performClick()
        assertTrue(AppHost.waitUntil {
            main.supportFragmentManager.fragments.any { it is OtherReportsFragment && it.isResumed }
        })
    }
}
