// Stand-in for MPAndroidChart's Legend (library not served here): holds its placement settings.
package com.github.mikephil.charting.components;

/**
 * Only the placement settings are held in this stub. The library's Legend also has entries, form,
 * orientation and drawing settings.
 */
public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private boolean drawInside;

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }

    public void setVerticalAlignment(LegendVerticalAlignment value) { verticalAlignment = value; }

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }

    public void setDrawInside(boolean value) { drawInside = value; }

    public boolean isDrawInsideEnabled() { return drawInside; }
}
