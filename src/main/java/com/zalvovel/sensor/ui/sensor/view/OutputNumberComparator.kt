/*
 * Sorts OutputsDetail entries into ascending output_number order.
 */
package com.zalvovel.sensor.ui.sensor.view

import com.zalvovel.sensor.api.sensor.model.OutputsDetail

class OutputNumberComparator : Comparator<OutputsDetail> {
    override fun compare(a: OutputsDetail, b: OutputsDetail): Int {
        // compareValues ranks a null output_number before any non-null number.
        return compareValues(a.output_number, b.output_number)
    }
}
