/*
 * A TextView with the same AutofitHelper wiring as AutoFitTextViewSingle, plus VarelaRound-Regular
 * and a negative line spacing picked from the system screen density. Each constructor attaches the
 * helper before the font and spacing are applied; the accessors forward to the helper, and the
 * setLines, setMaxLines and setTextSize overrides update TextView first, then the helper.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.talrevo.alvaren.utils.AppUtils;

public class AutoFitTextViewSplash extends TextView implements AutofitHelper.OnTextResizeListener {

    /**
     * Null until initAutofit runs, which is after the TextView constructor returns.
     */
    private AutofitHelper autofitHelper;

    public AutoFitTextViewSplash(Context context) {
        super(context);
        initAutofit(context, null, 0);
        configureFont();
    }

    public AutoFitTextViewSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutofit(context, attrs, 0);
        configureFont();
    }

    public AutoFitTextViewSplash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAutofit(context, attrs, defStyleAttr);
        configureFont();
    }

    @Override
    public void onTextResize(float textSize, float newTextSize) {
        // no-op
    }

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

        // Negative line spacing, larger on screens with density above 2.0
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Density comes from Resources.getSystem(), not the view's context; a density of 3.0 takes
        // the -16dp branch, exactly 2.0 takes -14dp. dpToPxInt turns the dp into pixels, and the
        // 1.0f multiplier leaves the normal spacing otherwise unchanged.
        if (density > 2.0) {
            setLineSpacing(AppUtils.dpToPxInt(-16), 1.0f);
        } else {
            setLineSpacing(AppUtils.dpToPxInt(-14), 1.0f);
        }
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
     * Null-checked because TextView's constructor can reach this override before the helper field
     * is assigned.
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
     * No unit given here, so the helper's default unit applies; setMaxTextSizeWithUnit takes one.
     */
    public void setMaxTextSize(float size) {
        autofitHelper.setMaxTextSize(size);
    }

    /**
     * The int is always read as SP.
     */
    public void setMinTextSize(int size) {
        autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setPrecision(float precision) {
        autofitHelper.setPrecision(precision);
    }

    /**
     * Needs the helper to exist, like every accessor here without a null check.
     */
    public void setSizeToFit(boolean sizeToFit) {
        autofitHelper.setSizeToFit(sizeToFit);
    }

    /**
     * Forwards the same unit and size to the helper once it exists.
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (autofitHelper != null) {
            autofitHelper.setTextSize(unit, size);
        }
    }
}
