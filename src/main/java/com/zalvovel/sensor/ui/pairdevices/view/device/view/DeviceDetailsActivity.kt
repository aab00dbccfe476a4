/*
 * Sets up a device-details screen by inflating its layout, reading the toolbar views from that
 * same layout, and wiring a back button and two vertical lists. onCreate must inject dependencies
 * and assign both lateinit bindings before initView and setupData run, because both methods read
 * those fields. Click streams from the toolbar and both adapters are handed to BaseActivity's
 * autoDispose.
 */
package com.zalvovel.sensor.ui.pairdevices.view.device.view

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.sensor.model.OutputsDetail
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityDeviceDetailsBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.sensor.view.linkdevice.LinkDeviceAdapter
import com.zalvovel.sensor.ui.sensor.view.reports.ReportsAdapter

class DeviceDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityDeviceDetailsBinding
    private lateinit var bindingToolbarBinding: CustomToolbarBinding
    private lateinit var reportsAdapter: ReportsAdapter
    private lateinit var linkdeviceAdapter: LinkDeviceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SensorApplication.component.inject(this)

        binding = ActivityDeviceDetailsBinding.inflate(layoutInflater)
        // The toolbar binding is built on the activity's root view, so that layout must contain
        // the toolbar's views or bind throws.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)
        initView()
        setupData()
    }

    private fun initView() {
        bindingToolbarBinding.tvToolbarTitle.text = getString(R.string.device_details)
        bindingToolbarBinding.backImageView.throttleClicks().subscribe { onBackPressed() }
            .autoDispose()

    }

    private fun setSelectedItem(option: OutputsDetail) {

    }


    private fun setupData() {
        binding.externalDeviceRecyclerView.layoutManager = LinearLayoutManager(this)
        linkdeviceAdapter = LinkDeviceAdapter(false)
        // Taps on an external-device row pass the clicked OutputsDetail to setSelectedItem.
        linkdeviceAdapter.itemClick.subscribe { setSelectedItem(it) }.autoDispose()
        binding.externalDeviceRecyclerView.adapter = linkdeviceAdapter

        // The reports list gets its own LinearLayoutManager, because a layout manager can serve
        // only one RecyclerView.
        binding.reportsRecyclerView.layoutManager = LinearLayoutManager(this)
        reportsAdapter = ReportsAdapter()
        reportsAdapter.itemClick.subscribe {
        }.autoDispose()
        binding.reportsRecyclerView.adapter = reportsAdapter

    }


}
