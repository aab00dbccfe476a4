package com.zalvovel.sensor.ui.sensor.view

import com.zalvovel.sensor.api.sensor.model.OutputsDetail

import kotlin.comparisons.compareValues

class OutputNumberComparator: Comparator<OutputsDetail> {
    /**
     * Orders ascending by output_number; equal numbers compare as equal.
     */
    override fun compare(o: OutputsDetail, o1: OutputsDetail) = compareValues(o.output_number, o1.output_number)
}
