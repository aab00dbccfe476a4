// Stand-in for the RangeSeekBar library's DoubleValueSeekBarView (not served here): a two-thumb
// range bar written from its callers (ParamsAdapter.kt, ParamsItemView.kt, SingleParamsAdapter.kt,
// SingleParamItemView.kt, ReportsParamsItemView.kt, EditPeripheralActivity.kt and the
// Custom*ParamsItemsBinding / ActivityEditPeripheralBinding classes). Only what they use is here:
// the XML constructor, min/max/currentMin/currentMax as Java getters + setters (so both
// `bar.minValue = 1` and `bar.setMinValue(1)` compile from Kotlin), and
// setOnRangeSeekBarViewChangeListener. The bar draws a track and two thumbs and lets the user drag
// the thumb nearer to the finger.
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class DoubleValueSeekBarView extends View {

    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private int minValue = 0;
    private int maxValue = 100;
    // The values asked for, kept as given: callers set the current values before the bounds
    // (currentMin, min, currentMax, max), so clamping is applied when the values are read, and a
    // current value set before its bound is widened is not lost.
    private int requestedMin = 0;
    private int requestedMax = 100;

    private OnDoubleValueSeekBarChangeListener listener;

    private int activeThumb = THUMB_NONE;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private final int accentColor;

    public DoubleValueSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10f * density;
        trackHeight = 4f * density;
        accentColor = resolveAccentColor(context);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setColor(0xFFBDBDBD);
        rangePaint.setStyle(Paint.Style.STROKE);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setStrokeWidth(trackHeight);
        thumbPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
        setFocusable(true);
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme() != null
                && context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF2196F3;
    }

    // ---- values --------------------------------------------------------------------------------

    public int getMinValue() {
        return minValue;
    }

    /** Lower bound; a bound above the upper one raises the upper one to it. */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    /** Upper bound; a bound below the lower one lowers the lower one to it. */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        invalidate();
    }

    /** The left thumb's value, always within [minValue, maxValue]. */
    public int getCurrentMinValue() {
        return clamp(requestedMin, minValue, maxValue);
    }

    /**
     * Moves the left thumb. Programmatic changes are not reported to the listener: the callers set
     * values on rebinding while the previous row's listener is still attached, and a report would
     * write the new row's values into the old row's model.
     */
    public void setCurrentMinValue(int currentMinValue) {
        requestedMin = currentMinValue;
        invalidate();
    }

    /** The right thumb's value, within [minValue, maxValue] and never below getCurrentMinValue(). */
    public int getCurrentMaxValue() {
        return Math.max(clamp(requestedMax, minValue, maxValue), getCurrentMinValue());
    }

    /** Moves the right thumb; not reported to the listener (see setCurrentMinValue). */
    public void setCurrentMaxValue(int currentMaxValue) {
        requestedMax = currentMaxValue;
        invalidate();
    }

    public void setOnRangeSeekBarViewChangeListener(OnDoubleValueSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    // ---- geometry ------------------------------------------------------------------------------

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return Math.max(trackLeft(), getWidth() - getPaddingRight() - thumbRadius);
    }

    private float valueToX(int value) {
        int range = maxValue - minValue;
        if (range <= 0) {
            return trackLeft();
        }
        return trackLeft() + (trackRight() - trackLeft()) * (value - minValue) / (float) range;
    }

    private int xToValue(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0f) {
            return minValue;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
        return minValue + Math.round(fraction * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int desiredWidth = (int) (200 * density) + getPaddingLeft() + getPaddingRight();
        // Room for a pressed thumb, which is drawn a little larger.
        int desiredHeight = (int) Math.ceil(thumbRadius * 2.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = trackLeft();
        float right = trackRight();
        float xMin = valueToX(getCurrentMinValue());
        float xMax = valueToX(getCurrentMaxValue());
        int color = isEnabled() ? accentColor : 0xFF9E9E9E;

        canvas.drawLine(left, cy, right, cy, trackPaint);
        rangePaint.setColor(color);
        canvas.drawLine(xMin, cy, xMax, cy, rangePaint);

        thumbPaint.setColor(color);
        float pressed = thumbRadius * 1.3f;
        canvas.drawCircle(xMin, cy, activeThumb == THUMB_MIN ? pressed : thumbRadius, thumbPaint);
        canvas.drawCircle(xMax, cy, activeThumb == THUMB_MAX ? pressed : thumbRadius, thumbPaint);
    }

    // ---- touch ---------------------------------------------------------------------------------

    private int nearerThumb(float x) {
        float xMin = valueToX(getCurrentMinValue());
        float xMax = valueToX(getCurrentMaxValue());
        float dMin = Math.abs(x - xMin);
        float dMax = Math.abs(x - xMax);
        if (dMin < dMax) {
            return THUMB_MIN;
        }
        if (dMax < dMin) {
            return THUMB_MAX;
        }
        // Thumbs on top of each other: take the one that can move towards the finger.
        if (x < xMin) {
            return THUMB_MIN;
        }
        if (x > xMax) {
            return THUMB_MAX;
        }
        return getCurrentMaxValue() >= maxValue ? THUMB_MIN : THUMB_MAX;
    }

    private void moveActiveThumb(float x) {
        int currentMin = getCurrentMinValue();
        int currentMax = getCurrentMaxValue();
        int value = xToValue(x);
        int newMin = currentMin;
        int newMax = currentMax;
        if (activeThumb == THUMB_MIN) {
            newMin = Math.min(value, currentMax);
        } else if (activeThumb == THUMB_MAX) {
            newMax = Math.max(value, currentMin);
        } else {
            return;
        }
        if (newMin == currentMin && newMax == currentMax) {
            return;
        }
        requestedMin = newMin;
        requestedMax = newMax;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(this, newMin, newMax, true);
        }
    }

    private void stopTracking() {
        if (activeThumb == THUMB_NONE) {
            return;
        }
        activeThumb = THUMB_NONE;
        setPressed(false);
        invalidate();
        if (listener != null) {
            listener.onStopTrackingTouch(this, getCurrentMinValue(), getCurrentMaxValue());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeThumb = nearerThumb(event.getX());
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, getCurrentMinValue(), getCurrentMaxValue());
                }
                moveActiveThumb(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveActiveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveActiveThumb(event.getX());
                stopTracking();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopTracking();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            stopTracking();
        }
        invalidate();
    }
}
