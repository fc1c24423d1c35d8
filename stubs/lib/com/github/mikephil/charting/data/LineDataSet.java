// Stand-in for MPAndroidChart's LineDataSet (library not served here): holds its entries, label and styling;
// draws nothing itself.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private String label;
    private float xMin, xMax, yMin, yMax;
    private final List<Integer> colors = new ArrayList<>();
    private final List<Integer> circleColors = new ArrayList<>();
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private boolean drawValues = true;
    private boolean visible = true;
    private boolean highlightEnabled = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean drawVerticalHighlightIndicator = true;
    private float lineWidth = 2.5f;
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private Mode mode = Mode.LINEAR;
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private int circleHoleColor = Color.WHITE;
    private float cubicIntensity = 0.2f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<>() : yVals;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        circleColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public List<Entry> getValues() { return entries; }

    @Override public int getEntryCount() { return entries.size(); }

    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }

    @Override public float getXMin() { return xMin; }

    @Override public float getXMax() { return xMax; }

    @Override public float getYMin() { return yMin; }

    @Override public float getYMax() { return yMax; }

    @Override public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    @Override public int getColor() { return colors.get(0); }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public List<Integer> getColors() { return colors; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }

    /**
     * The size is stored as given here, while the library converts it from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }

    public float getValueTextSize() { return valueTextSize; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setVisible(boolean visible) { this.visible = visible; }

    @Override public boolean isVisible() { return visible; }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    public boolean isHighlightEnabled() { return highlightEnabled; }

    public void setHighLightColor(int color) { highLightColor = color; }

    public int getHighLightColor() { return highLightColor; }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }

    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlightIndicator = enabled; }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
        drawVerticalHighlightIndicator = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlightIndicator; }

    public boolean isVerticalHighlightIndicatorEnabled() { return drawVerticalHighlightIndicator; }

    /** Clamped to 0.2..10 as in the library. */
    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }

    /**
     * This returns the clamped width in dp, while the library's setter stores it converted to
     * pixels.
     */
    @Override public float getLineWidth() { return lineWidth; }

    public void setFillColor(int color) { fillColor = color; }

    public int getFillColor() { return fillColor; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setMode(Mode mode) { this.mode = mode; }

    public Mode getMode() { return mode; }

    /**
     * Any radius is stored here, while the library ignores radii below 1 and converts the rest
     * from dp to pixels.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    @Override public float getCircleRadius() { return circleRadius; }

    /**
     * Any hole radius is stored here, while the library ignores values below 0.5 and converts the
     * rest to pixels.
     */
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }

    public float getCircleHoleRadius() { return circleHoleRadius; }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    @Override public int getCircleColor(int index) { return circleColors.get(index % circleColors.size()); }

    public void setCircleHoleColor(int color) { circleHoleColor = color; }

    public int getCircleHoleColor() { return circleHoleColor; }

    /** Clamped to 0.05..1 as in the library. */
    public void setCubicIntensity(float intensity) { cubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }

    public float getCubicIntensity() { return cubicIntensity; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
}
