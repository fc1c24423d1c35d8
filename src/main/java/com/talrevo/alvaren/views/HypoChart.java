package com.talrevo.alvaren.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ValueUpdater;

/**
 * Single-value chart drawn inside a host layout: a line across the graph width with a marker at
 * the selected value and labelled ticks below it. Values are kept as an offset above a base
 * (setValues(unitWidth, drawingWidth, graphWidth, 80, 100) selects 180); dragging the marker
 * changes the offset in whole units and tells the listener.
 */
public class HypoChart extends View {

    /** A tick under the line; position is in value units above the base or, if not, in pixels. */
    private static class Label {
        final int position;
        final String text;
        final boolean inUnits;

        Label(int position, String text, boolean inUnits) {
            this.position = position;
            this.text = text;
            this.inUnits = inUnits;
        }
    }

    private final LockableScrollView scrollView;
    private final ValueUpdater listener;
    private final List<Label> labels = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; every drawn size is dp times this.
     */
    private final float density;

    private int startColor = Color.LTGRAY;
    private int endColor = Color.DKGRAY;
    /**
     * Starts at 1 and setValues keeps it positive, so the divisions in onTouchEvent never divide
     * by zero.
     */
    private float unitWidth = 1;
    private float drawingWidth;
    private int graphWidth;
    private int base;
    private int progress;
    private boolean linesVisible = true;

    /**
     * Creating the chart attaches it, so each construction adds one more chart to the parent.
     */
    public HypoChart(ViewGroup parent, LockableScrollView scrollView, Context context, ValueUpdater listener) {
        super(context);
        this.scrollView = scrollView;
        this.listener = listener;
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        markerPaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // At density 3 the height is 168px; the int cast truncates.
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    /**
     * unitWidth is pixels per value unit, graphWidth the width the value may span, base the value
     * at the left edge and value the selected offset above it.
     */
    public void setValues(float unitWidth, float drawingWidth, int graphWidth, int base, int value) {
        // Zero or negative becomes 1, one pixel per unit.
        this.unitWidth = unitWidth > 0 ? unitWidth : 1;
        this.drawingWidth = drawingWidth;
        this.graphWidth = graphWidth;
        this.base = base;
        // Not clamped; an offset past the line draws its marker at the view's edge through clampX.
        this.progress = value;
        invalidate();
    }

    public void setup(float unitWidth, float drawingWidth, int graphWidth, int base, int value) {
        setValues(unitWidth, drawingWidth, graphWidth, base, value);
    }

    public void drawGraph(float unitWidth, float drawingWidth, int graphWidth, int base, int value) {
        setValues(unitWidth, drawingWidth, graphWidth, base, value);
    }

    /** Adds a tick, replacing one already at the same place. */
    public void addLabel(int position, String text, boolean inUnits) {
        // Walks backwards so removal by index skips nothing; a tick matches only on both position
        // and unit kind, so 5 units and 5 pixels coexist.
        for (int i = labels.size() - 1; i >= 0; i--) {
            Label label = labels.get(i);
            if (label.position == position && label.inUnits == inUnits) labels.remove(i);
        }
        labels.add(new Label(position, text, inUnits));
        invalidate();
    }

    public void addMarker(int position, String text, boolean inUnits) {
        addLabel(position, text, inUnits);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Unlike setValue, this does not tell the listener.
        this.progress = progress;
        invalidate();
    }

    /** Sets the offset above the base and tells the listener. */
    public void setValue(int value) {
        setProgress(value);
        // The listener is told even when the value is unchanged; onTouchEvent calls this only on a
        // change.
        if (listener != null) listener.updateValuesFromSeeks();
    }

    /** The selected value: base plus offset. */
    public int getValue() {
        // A drag to x = 250px at unitWidth 5 sets progress 50, so base 80 gives 130.
        return base + progress;
    }

    public int currentValue() {
        return getValue();
    }

    public int getSelectedValue() {
        return getValue();
    }

    public void redraw() {
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void reset() {
        // Only redraws; labels, values and colours are kept.
        invalidate();
    }

    public void showLines() {
        linesVisible = true;
        invalidate();
    }

    public void hideLines() {
        linesVisible = false;
        invalidate();
    }

    private float lineEnd() {
        // The line's length comes from graphWidth, then drawingWidth, then the view's width when
        // both are zero or less.
        if (graphWidth > 0) return graphWidth;
        return drawingWidth > 0 ? drawingWidth : getWidth();
    }

    private float clampX(float x) {
        // x = -3 gives 0, and x past the right edge gives getWidth().
        return Math.max(0, Math.min(x, getWidth()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineY = 16 * density;
        float end = lineEnd();
        if (linesVisible) {
            // The shader spans at least 1px, so a zero-length line still gets a valid gradient;
            // CLAMP paints endColor past the end.
            linePaint.setShader(new LinearGradient(0, 0, Math.max(end, 1), 0, startColor, endColor, Shader.TileMode.CLAMP));
            canvas.drawLine(0, lineY, end, lineY, linePaint);
        }
        markerPaint.setColor(Color.GRAY);
        for (Label label : labels) {
            // Ticks beyond the view are pinned to its edge rather than dropped.
            float x = clampX(label.inUnits ? label.position * unitWidth : label.position);
            canvas.drawLine(x, lineY + 4 * density, x, lineY + 10 * density, markerPaint);
            float half = textPaint.measureText(label.text) / 2;
            // The label's centre stays at least half its width from each edge; a label wider than
            // the view starts at the left edge.
            canvas.drawText(label.text, Math.max(half, Math.min(x, getWidth() - half)), lineY + 24 * density, textPaint);
        }
        if (linesVisible) {
            markerPaint.setColor(endColor);
            // Placed at progress * unitWidth regardless of base, and hidden together with the
            // line.
            canvas.drawCircle(clampX(progress * unitWidth), lineY, 8 * density, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means this view gets none of the rest of that gesture.
        if (!linesVisible || !isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Locking on every down and move keeps vertical drift from scrolling the page
                // during a drag.
                if (scrollView != null) scrollView.setScrollingEnabled(false);
                // The line length in units: a 300px line at unitWidth 4 gives 75, so offsets run
                // from 0 to 75.
                int max = Math.round(lineEnd() / unitWidth);
                // x = 130 at unitWidth 4 gives Math.round(32.5) = 33; a negative x gives 0.
                int value = Math.max(0, Math.min(Math.round(event.getX() / unitWidth), max));
                // Skipping equal values avoids a listener call for every move within the same
                // unit.
                if (value != progress) setValue(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Unlocked on both release and cancel, so a gesture taken over by a parent still
                // frees the scroll.
                if (scrollView != null) scrollView.setScrollingEnabled(true);
                return true;
        }
        // Other actions, including extra pointers going down, are not consumed.
        return false;
    }
}
