/*
 * A TextView that attaches an AutofitHelper and sets the VarelaRound-Regular typeface from assets
 * in every constructor, helper first. The size, precision and size-to-fit accessors forward to the
 * helper, while the setLines, setMaxLines and setTextSize overrides call TextView first and then
 * pass the same value to the helper so both agree.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFitTextViewSingle extends TextView implements AutofitHelper.OnTextResizeListener {

    /**
     * Set in initAutofit; stays null while the TextView constructor runs.
     */
    private AutofitHelper autofitHelper;

    public AutoFitTextViewSingle(Context context) {
        super(context);
        initAutofit(context, null, 0);
        configureFont();

    }

    public AutoFitTextViewSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutofit(context, attrs, 0);
        configureFont();

    }

    public AutoFitTextViewSingle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAutofit(context, attrs, defStyleAttr);
        configureFont();
    }

    @Override
    public void onTextResize(float textSize, float newTextSize) {
        // no-op
    }

    /**
     * Builds the helper from the layout attributes and default style, then keeps the instance
     * attachTo returns.
     */
    private void initAutofit(Context context, AttributeSet attrs, int defStyle) {
        final AutofitHelper helper = AutofitHelper.create(this, attrs, defStyle);

        this.autofitHelper = helper.attachTo(this);
    }

    private void configureFont() {
        // Load the VarelaRound-Regular typeface from assets and apply it with normal style
        Typeface varela = Typeface.createFromAsset(
                getContext().getAssets(),
                "fonts/VarelaRound-Regular.otf"
        );
        setTypeface(varela, Typeface.NORMAL);
    }

    public boolean isAutoFitEnabled() {
        return autofitHelper.isSizeToFit();
    }

    public void setMaxTextSizeWithUnit(int unit, float size) {
        autofitHelper.setMaxTextSize(unit, size);
    }

    public void setMinTextSizeWithUnit(int unit, float size) {
        autofitHelper.setMinTextSize(unit, size);
    }

    public void enableSizeToFit() {
        setSizeToFit(true);
    }

    public AutofitHelper getAutofitHelper() {
        return autofitHelper;
    }

    public float getMaxTextSize() {
        return autofitHelper.getMaxTextSize();
    }

    public float getMinTextSize() {
        return autofitHelper.getMinTextSize();
    }

    public float getPrecision() {
        return autofitHelper.getPrecision();
    }

    /**
     * The null check matters because TextView's constructor can reach this override before
     * initAutofit has assigned the helper; in that case only the TextView is updated.
     */
    @Override
    public void setLines(int lines) {
        super.setLines(lines);

        if (autofitHelper != null) {
            autofitHelper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);

        if (autofitHelper != null) {
            autofitHelper.setMaxLines(maxlines);
        }
    }

    /**
     * Unlike setMaxTextSizeWithUnit, no unit is passed, so the helper's own default unit applies.
     */
    public void setMaxTextSize(float size) {
        autofitHelper.setMaxTextSize(size);
    }

    /**
     * Takes an int and always treats it as SP, e.g. 12 means 12sp.
     */
    public void setMinTextSize(int size) {
        autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setPrecision(float precision) {
        autofitHelper.setPrecision(precision);
    }

    public void setSizeToFit(boolean sizeToFit) {
        autofitHelper.setSizeToFit(sizeToFit);
    }

    /**
     * Like setLines, forwards to the helper only once it exists.
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);

        if (autofitHelper != null) {
            autofitHelper.setTextSize(unit, size);
        }
    }
}
