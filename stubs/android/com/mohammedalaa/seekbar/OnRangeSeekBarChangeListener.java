// Stand-in for the RangeSeekBar library's single-thumb change listener (not served here). The app
// only implements it next to OnDoubleValueSeekBarChangeListener (ParamsAdapter.kt, ParamsItemView.kt,
// SingleParamsAdapter.kt, SingleParamItemView.kt, ReportsParamsItemView.kt); nothing in the app
// calls these methods.
package com.mohammedalaa.seekbar;

public interface OnRangeSeekBarChangeListener {

    void onProgressChanged(RangeSeekBarView seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(RangeSeekBarView seekBar, int progress);

    void onStopTrackingTouch(RangeSeekBarView seekBar, int progress);
}
