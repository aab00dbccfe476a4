// Stand-in for the RangeSeekBar library's single-thumb RangeSeekBarView (not served here). The app
// never creates or calls one: it only appears as the parameter type of OnRangeSeekBarChangeListener,
// so this is a plain View usable from XML and nothing more.
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBarView extends View {

    public RangeSeekBarView(Context context) {
        super(context);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
