package com.zalvovel.sensor.ui.reports.view.dewpoint.view
