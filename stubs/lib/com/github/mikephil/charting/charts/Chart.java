// Stand-in for MPAndroidChart's Chart (library not served here): a plain View holding the data, description,
// legend and x axis; the library's animation and renderers are not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;

public abstract class Chart<T> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    private String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mTouchEnabled = true;
    protected final float[] mExtraOffsets = new float[4];
    protected int mAnimationMillis;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /** Sets the data and recomputes the axes from it, as the library does. */
    public void setData(T data) {
        mData = data;
        if (data == null) return;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    public abstract void notifyDataSetChanged();

    /** True when there is no data or no entry in it. */
    public abstract boolean isEmpty();

    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public String getNoDataText() { return mNoDataText; }

    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }

    /**
     * The flag is only stored, because this stub has no touch handling, while the library's charts
     * ignore touch events when it is false.
     */
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public boolean isTouchEnabled() { return mTouchEnabled; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** The stand-in shows the end state at once; only a redraw is asked for. */
    public void animateX(int durationMillis) {
        mAnimationMillis = durationMillis;
        invalidate();
    }

    public void animateY(int durationMillis) {
        mAnimationMillis = durationMillis;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimationMillis = Math.max(durationMillisX, durationMillisY);
        invalidate();
    }

    /**
     * The no-data text is drawn here also when the data holds no entries, while the library draws
     * it only when the data is null.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }
}
