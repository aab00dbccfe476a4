/*
 * Shows a fixed edit screen by setting activity_edit_device_details as content, with no binding,
 * injection or listeners.
 */
package com.zalvovel.sensor.ui.pairdevices.view.device.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zalvovel.sensor.R

class EditDeviceDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_device_details)
    }
}
