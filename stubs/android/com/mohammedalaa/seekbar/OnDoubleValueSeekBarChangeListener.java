// Stand-in for the RangeSeekBar library's two-thumb change listener (not served here): written from
// the callers in ui/sensor/view/parameters/*.kt and ReportsParamsItemView.kt. Parameters carry no
// nullability annotations, so Kotlin overrides may declare the view parameter as non-null or nullable.
package com.mohammedalaa.seekbar;

public interface OnDoubleValueSeekBarChangeListener {

    /** A thumb moved; fromUser is true when it was dragged (the view only reports drags). */
    void onValueChanged(DoubleValueSeekBarView seekBar, int currentMin, int currentMax, boolean fromUser);

    /** A finger went down on the bar and grabbed one of the thumbs. */
    void onStartTrackingTouch(DoubleValueSeekBarView seekBar, int currentMin, int currentMax);

    /** The finger was lifted (or the gesture cancelled); the values are the final ones. */
    void onStopTrackingTouch(DoubleValueSeekBarView seekBar, int currentMin, int currentMax);
}
