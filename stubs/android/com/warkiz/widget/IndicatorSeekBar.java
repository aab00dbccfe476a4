// Stand-in for the IndicatorSeekBar library's IndicatorSeekBar (not served here). The app only
// names it in view bindings (ActivityAddNewDeviceBinding, ActivityDeviceDetailsBinding,
// ActivityExternalDeviceBinding) and never calls it, so it is the platform SeekBar usable from XML.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
