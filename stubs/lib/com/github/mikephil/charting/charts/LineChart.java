// Stand-in for MPAndroidChart's LineChart (library not served here): holds its data, axes and zoom state and
// draws each data set as a plain polyline (the library's renderers are not rebuilt).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private static final float ZOOM_STEP = 1.4f;

    protected final YAxis mAxisLeft = new YAxis(AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(AxisDependency.RIGHT);
    private boolean mAutoScaleMinMaxEnabled;
    private boolean mPinchZoomEnabled;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDrawGridBackground;
    private float mZoomX = 1f;
    private float mZoomY = 1f;
    private float mVisibleYRangeMaximum = Float.MAX_VALUE;
    private float mVisibleYRangeMinimum;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Recomputes the data range and the axes' ranges from it. */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        if (isEmpty()) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        invalidate();
    }

    @Override
    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public LineData getLineData() { return mData; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(AxisDependency axis) {
        return axis == AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMaxEnabled = enabled; }

    public boolean isAutoScaleMinMaxEnabled() { return mAutoScaleMinMaxEnabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() { return mScaleXEnabled; }

    public boolean isScaleYEnabled() { return mScaleYEnabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    /**
     * The axis argument is ignored and the value is only stored and never read when drawing, while
     * the library keeps the limit per axis and applies it to the visible scale.
     */
    public void setVisibleYRangeMaximum(float maxYRange, AxisDependency axis) { mVisibleYRangeMaximum = maxYRange; }

    public void setVisibleYRangeMinimum(float minYRange, AxisDependency axis) { mVisibleYRangeMinimum = minYRange; }

    public float getVisibleYRangeMaximum() { return mVisibleYRangeMaximum; }

    public float getVisibleYRangeMinimum() { return mVisibleYRangeMinimum; }

    public void zoomIn() {
        mZoomX *= ZOOM_STEP;
        mZoomY *= ZOOM_STEP;
        invalidate();
    }

    /** One zoom step out, never past the full view. */
    public void zoomOut() {
        mZoomX = Math.max(1f, mZoomX / ZOOM_STEP);
        mZoomY = Math.max(1f, mZoomY / ZOOM_STEP);
        invalidate();
    }

    /**
     * The library zooms around the point x, y and changes the visible range, but this stub ignores
     * x and y, only stores factors clamped at 1, and onDraw never uses them.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mZoomX = Math.max(1f, mZoomX * scaleX);
        mZoomY = Math.max(1f, mZoomY * scaleY);
        invalidate();
    }

    /** Back to the full view. */
    public void fitScreen() {
        mZoomX = 1f;
        mZoomY = 1f;
        invalidate();
    }

    public boolean isFullyZoomedOut() { return mZoomX <= 1f && mZoomY <= 1f; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) return;
        float d = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + mExtraOffsets[0] * d, top = getPaddingTop() + mExtraOffsets[1] * d;
        float w = getWidth() - getPaddingRight() - mExtraOffsets[2] * d - left;
        float h = getHeight() - getPaddingBottom() - mExtraOffsets[3] * d - top;
        float xRange = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        float yRange = mAxisLeft.mAxisRange == 0f ? 1f : mAxisLeft.mAxisRange;
        mLinePaint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = left + (set.getEntryForIndex(i).getX() - mXAxis.mAxisMinimum) / xRange * w;
                // Every set is scaled against the left axis, including sets tied to the right one,
                // which the library plots against the right axis.
                float y = top + h - (set.getEntryForIndex(i).getY() - mAxisLeft.mAxisMinimum) / yRange * h;
                if (i == 0) mPath.moveTo(x, y); else mPath.lineTo(x, y);
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * d);
            canvas.drawPath(mPath, mLinePaint);
        }
    }
}
