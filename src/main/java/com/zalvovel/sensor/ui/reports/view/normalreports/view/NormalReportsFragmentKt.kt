@file:JvmName("NormalReportsFragmentKt")

package com.zalvovel.sensor.ui.reports.view.normalreports.view

/**
 * These keys are shared by newInstance and onCreate, so both must use the same strings.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
