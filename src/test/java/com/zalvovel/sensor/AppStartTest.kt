/*
 * Starts the app on Robolectric through AppHost and checks where it lands. With no cached user the
 * launcher leads to the login screen. After signIn has cached a user, a second launch leads to
 * MainActivity, and selecting each bottom tab puts that tab's fragment in the frame.
 */
package com.zalvovel.sensor

import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
import com.zalvovel.sensor.ui.main.view.MainActivity
import com.zalvovel.sensor.ui.pairdevices.DeviceFragment
import com.zalvovel.sensor.ui.profile.view.ProfileFragment
import com.zalvovel.sensor.ui.reports.view.sensorreport.SensorReportFragment
import com.zalvovel.sensor.ui.sensor.view.SensorFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun withNoUserTheAppOpensOnTheLoginScreen() {
        assertTrue(AppHost.launch() is LoginActivity)
    }

    @Test
    fun aCachedUserLandsOnMainWhoseTabsEachShowTheirFragment() {
        // signIn leaves the user cached, so the launch that follows skips the login screen.
        AppHost.signIn()
        val main = AppHost.launch() as MainActivity
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.frameLayout)
        // The sensor tab's fragment is shown first, before any tab is chosen.
        assertTrue(AppHost.waitUntil { shown() is SensorFragment })
        for ((tab, type) in listOf(
            R.id.reports to SensorReportFragment::class.java, R.id.pair_device to DeviceFragment::class.java,
            R.id.profile to ProfileFragment::class.java, R.id.sensor to SensorFragment::class.java
        )) {
            // Setting selectedItemId runs the same selection handling as a tap; waitUntil lets the
            // fragment transaction finish before the check.
            tabs.selectedItemId = tab
            assertTrue(type.simpleName, AppHost.waitUntil { type.isInstance(shown()) })
        }
    }
}
