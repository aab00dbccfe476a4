/*
 * Hosts the main screen. After injection it wires a bottom navigation bar, and each tab selection
 * sets the cached local-API flag and swaps a new fragment into one frame container. Only the
 * pair-device tab sets that flag to true. On creation it shows the sensor fragment with the flag
 * cleared, and on every resume it runs the system requirements check with its default dialogs.
 */
package com.zalvovel.sensor.ui.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.databinding.ActivityMainBinding
import com.zalvovel.sensor.ui.pairdevices.DeviceFragment
import com.zalvovel.sensor.ui.profile.view.ProfileFragment
import com.zalvovel.sensor.ui.reports.view.sensorreport.SensorReportFragment
import com.zalvovel.sensor.ui.sensor.view.SensorFragment
import com.zalvovel.sensor.util.SystemRequirementsChecker
import javax.inject.Inject

/**
 * Main screen hosting the bottom navigation and its fragments.
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    lateinit var binding: ActivityMainBinding

    companion object {
        /**
         * @param context current activity context
         * @return return the intent for the activity.
         */
        fun getIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection runs before initViews and listenToViewEvents because the listener setup uses
        // loggedInUserCache right away.
        SensorApplication.component.inject(this)
        initViews()
        listenToViewEvents()
    }

    private fun initViews() {
        // A null tint list lets the menu icons keep their own drawable colors instead of being
        // tinted.
        binding.bottomNavigationView.itemIconTintList = null
    }

    private fun listenToViewEvents() {
        // Each branch sets the flag first, then replaces the content of frameLayout with a new
        // fragment instance.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.pair_device -> {
                    loggedInUserCache.setLoggedLocalAPICall(true)
                    replaceFragment(DeviceFragment(), R.id.frameLayout)
                }

                R.id.profile -> {
                    loggedInUserCache.setLoggedLocalAPICall(false)
                    replaceFragment(ProfileFragment(), R.id.frameLayout)
                }

                R.id.sensor -> {
                    loggedInUserCache.setLoggedLocalAPICall(false)
                    replaceFragment(SensorFragment(), R.id.frameLayout)
                }

                R.id.reports -> {
                    loggedInUserCache.setLoggedLocalAPICall(false)
                    replaceFragment(SensorReportFragment(), R.id.frameLayout)
                }
            }
            // Returning true marks the tapped item as selected; ids that match no branch also
            // return true.
            true
        }
        // The initial screen is the sensor fragment with the flag false, matching the sensor tab's
        // own branch; this runs on every onCreate.
        loggedInUserCache.setLoggedLocalAPICall(false)
        replaceFragment(SensorFragment(), R.id.frameLayout)
    }

    override fun onResume() {
        super.onResume()
        SystemRequirementsChecker.checkWithDefaultDialogs(this)
    }
}
