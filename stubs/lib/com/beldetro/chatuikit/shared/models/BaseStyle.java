// Stand-in for the BeldeTro UI kit's BaseStyle (UI kit not served here): background, border and corner
// settings shared by the kit's styles; subclasses narrow the setters' return type.
package com.beldetro.chatuikit.shared.models;

import android.graphics.drawable.Drawable;

public class BaseStyle {
    private int backgroundColor;
    private Drawable background;
    private int activeBackground;
    private int borderColor;
    private int borderWidth;
    private float cornerRadius = -1;

    public BaseStyle setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; return this; }

    public BaseStyle setBackground(int backgroundColor) { return setBackgroundColor(backgroundColor); }

    public BaseStyle setBackground(Drawable background) { this.background = background; return this; }

    public BaseStyle setActiveBackground(int activeBackground) { this.activeBackground = activeBackground; return this; }

    public BaseStyle setBorderColor(int borderColor) { this.borderColor = borderColor; return this; }

    public BaseStyle setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; return this; }

    public BaseStyle setCornerRadius(float cornerRadius) { this.cornerRadius = cornerRadius; return this; }

    public int getBackground() { return backgroundColor; }

    public Drawable getDrawableBackground() { return background; }

    public int getActiveBackground() { return activeBackground; }

    public int getBorderColor() { return borderColor; }

    public int getBorderWidth() { return borderWidth; }

    public float getCornerRadius() { return cornerRadius; }
}
