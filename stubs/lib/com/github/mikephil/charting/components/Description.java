// Stand-in for MPAndroidChart's Description (library not served here): the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        // The 8 dp stays unconverted here, while the library converts it to pixels.
        mTextSize = 8f;
    }

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
