package com.zalvovel.sensor.ui.reports.view.otherreports.view

/**
 * Private constants, visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
