/*
 * Shows the report details screen: a toolbar with a back button over a list of report rows.
 * onCreate injects dependencies, inflates the layout, binds the toolbar views out of the same
 * root, and then runs initView and setupData in that order. Back clicks and row clicks arrive as
 * Rx streams and are subscribed with autoDispose. Going back closes the activity with a slide
 * transition.
 */
package com.zalvovel.sensor.ui.reports.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvovel.sensor.R
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityReportDetailsBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel
import javax.inject.Inject

class ReportDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityReportDetailsBinding
    private lateinit var bindingToolbarBinding: CustomToolbarBinding

    private lateinit var reportViewModel: ReportsViewModel

    private lateinit var reportDetailsAdapter: ReportDetailsAdapter

    @Inject
    lateinit var viewModelFactoryReport: ViewModelFactory<ReportsViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before anything reads the @Inject fields.
        SensorApplication.component.inject(this)

        binding = ActivityReportDetailsBinding.inflate(layoutInflater)

        // The toolbar views are looked up inside the activity's root view, so this needs the
        // inflated binding from the line above.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)

        // Both bindings are in place before initView and setupData touch their views.
        setContentView(binding.root)
        initView()
        setupData()
    }

    private fun initView() {
        bindingToolbarBinding.tvToolbarTitle.text = getString(R.string.report_details)

        bindingToolbarBinding.backImageView.throttleClicks()
            .subscribe {
                onBackPressed()
            }.autoDispose()
    }

    private fun setupData() {
        binding.reportsDetailsRecyclerView.layoutManager = LinearLayoutManager(this)
        reportDetailsAdapter = ReportDetailsAdapter()

        // Subscribed before the adapter is attached to the list, so no row click can come before
        // the handler exists.
        reportDetailsAdapter.itemClick
            .subscribe { item ->
                setSelectedItem(item)
            }.autoDispose()

        binding.reportsDetailsRecyclerView.adapter = reportDetailsAdapter
    }

    private fun setSelectedItem(option: Int?) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish() runs after super so the slide animation below applies to this activity's close.
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
