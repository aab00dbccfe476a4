/*
 * Shows a reports screen for one sensor, with three tabs that each swap a different fragment into
 * frameContainer. onCreate injects dependencies, inflates the layout, binds the toolbar and then
 * calls initView. initView reads the sensor id from the launching intent, shows the normal reports
 * fragment first and wires throttled click streams whose subscriptions go to autoDispose. Each tab
 * handler replaces the fragment, colours its own button blue with white text, resets the other two
 * and hides the add-report view.
 */
package com.zalvovel.sensor.ui.reports.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.zalvovel.sensor.R
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityReportsBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.reports.view.dewpoint.view.DewPointFragment
import com.zalvovel.sensor.ui.reports.view.normalreports.view.NormalReportsFragment
import com.zalvovel.sensor.ui.reports.view.otherreports.view.OtherReportsFragment

class ReportsActivity : BaseActivity() {
    /**
     * Bound against the activity's own root view, so the toolbar views must be part of the
     * activity_reports layout.
     */
    private lateinit var bindingToolbarBinding: CustomToolbarBinding
    /**
     * Stays 0 when the intent carries no sensor_id extra.
     */
    private var sensorID: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SensorApplication.component.inject(this)
        binding = ActivityReportsBinding.inflate(layoutInflater)
        // Must come after inflate, because it needs binding.root, and before initView, which reads
        // the toolbar views.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)

        setContentView(binding.root)

        initView()
    }

    /**
     * Declared below onCreate but assigned there before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityReportsBinding

    private fun initView() {
        bindingToolbarBinding.tvToolbarTitle.text = getString(R.string.reports)

        // A missing extra gives 0, which every tab then passes on as the string "0".
        sensorID = intent.getIntExtra("sensor_id", 0)

        Log.d("ReportsActivity", "initView: " + sensorID)
        // The toolbar back arrow goes through onBackPressed, so it gets the same finish and slide
        // animation as the system back key.
        autoDispose(bindingToolbarBinding.backImageView.throttleClicks()
            .subscribe { onBackPressed() })

        // The normal reports tab is the first one shown; no button styling is changed here.
        replaceFragment(NormalReportsFragment.newInstance(sensorID.toString(), ""), R.id.frameContainer)

        // Other reports tab.
        autoDispose(binding.otherReprtTextView.throttleClicks()
            .subscribe {
                // The sensor id goes in as text (42 becomes "42"), with an empty second argument.
                replaceFragment(OtherReportsFragment.newInstance(sensorID.toString(), ""), R.id.frameContainer)
                binding.otherReprtTextView.background = ContextCompat.getDrawable(this, R.drawable.button_rounded_blue)
                binding.reportTextView.background =
                    ContextCompat.getDrawable(this, R.drawable.button_rounded_trasparent)
                binding.reportTextView.setTextColor(ContextCompat.getColor(this, R.color.black_999999))
                binding.otherReprtTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.dewPointTextView.background =
                    ContextCompat.getDrawable(this@ReportsActivity, R.drawable.button_rounded_trasparent)
                binding.dewPointTextView.setTextColor(ContextCompat.getColor(this, R.color.black_999999))
                // Every tab handler sets this to GONE, and nothing in this class makes it visible
                // again.
                binding.addReportTextView.visibility= View.GONE
            })

        // Normal reports tab. Clicking it again builds a new fragment even when that tab is
        // already shown.
        autoDispose(binding.reportTextView.throttleClicks()
            .subscribe {
                replaceFragment(NormalReportsFragment.newInstance(sensorID.toString(), ""), R.id.frameContainer)
                binding.otherReprtTextView.background =
                    ContextCompat.getDrawable(this, R.drawable.button_rounded_trasparent)
                binding.reportTextView.background = ContextCompat.getDrawable(this, R.drawable.button_rounded_blue)
                binding.reportTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.otherReprtTextView.setTextColor(ContextCompat.getColor(this, R.color.black_999999))

                binding.dewPointTextView.background =
                    ContextCompat.getDrawable(this@ReportsActivity, R.drawable.button_rounded_trasparent)
                binding.dewPointTextView.setTextColor(ContextCompat.getColor(this, R.color.black_999999))
                binding.addReportTextView.visibility= View.GONE
            })

        // Dew point tab, styled the same way as the other two.
        autoDispose(binding.dewPointTextView.throttleClicks()
            .subscribe {
                replaceFragment(
                    DewPointFragment.newInstance(
                        sensorID.toString(),
                        ""
                    ), R.id.frameContainer
                )

                binding.dewPointTextView.background = ContextCompat.getDrawable(this, R.drawable.button_rounded_blue)
                binding.dewPointTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.reportTextView.setTextColor(ContextCompat.getColor(this, R.color.black_999999))
                binding.otherReprtTextView.setTextColor(ContextCompat.getColor(this, R.color.black_999999))

                binding.otherReprtTextView.background =
                    ContextCompat.getDrawable(this@ReportsActivity, R.drawable.button_rounded_trasparent)
                binding.reportTextView.background =
                    ContextCompat.getDrawable(this@ReportsActivity, R.drawable.button_rounded_trasparent)
                binding.addReportTextView.visibility= View.GONE

            })


    }


    /**
     * finish runs after super.onBackPressed, and the slide-in-left and slide-out-right animation
     * is set last so the screen closes with it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
