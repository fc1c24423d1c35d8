/*
 * Each helper is bound to one TextView at creation and listens for text and width changes. It
 * takes the view's current text size as the upper bound, 8sp as the lower bound and the view's max
 * lines as the limit. Every trigger and setter calls autofit, which measures the displayed text
 * with a copy of the view's paint and binary-searches the largest size that fits. That size is
 * applied in pixels under the autofitting flag, so the view's override passing it back to
 * setTextSize here is not taken as a new maximum. Resize listeners hear of each change after it is
 * applied.
 */
package com.talrevo.alvaren.views;

import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks a TextView's text size, between a minimum and the size the view was given, until the
 * text fits the view's width within its maximum number of lines. It re-fits when the text or the
 * view's size changes.
 */
public class AutofitHelper {

    public interface OnTextResizeListener {
        /**
         * Called with the new size first and the previous one second, both in pixels.
         */
        void onTextResize(float textSize, float newTextSize);
    }

    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8f;
    /**
     * The search stops once the interval is no wider than this, in pixels.
     */
    private static final float DEFAULT_PRECISION = 0.5f;

    private final TextView textView;
    /**
     * Scratch paint reused for every measurement, so the view's own paint never changes while
     * sizes are tried.
     */
    private final TextPaint paint = new TextPaint();
    private final List<OnTextResizeListener> listeners = new ArrayList<>();
    private float minTextSize;
    private float maxTextSize;
    private float precision = DEFAULT_PRECISION;
    private int maxLines;
    private boolean sizeToFit;
    /**
     * True only while autofit applies its own size.
     */
    private boolean autofitting;

    private AutofitHelper(TextView view) {
        textView = view;
        maxTextSize = view.getTextSize();
        // Uses system display metrics, so 8sp is 16px at a scaled density of 2.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP,
                Resources.getSystem().getDisplayMetrics());
        // getMaxLines returns -1 when no line maximum is set, and autofit then does nothing until
        // a positive count arrives.
        maxLines = view.getMaxLines();
    }

    /**
     * The attributes are not read: the view's own text size is the maximum and fitting is on.
     */
    public static AutofitHelper create(TextView view, AttributeSet attrs, int defStyle) {
        AutofitHelper helper = new AutofitHelper(view);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                helper.autofit();
            }
        });
        view.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            // Only a width change refits, since fitting depends on width and line count, not
            // height.
            if (right - left != oldRight - oldLeft) {
                helper.autofit();
            }
        });
        // From a view constructor the width is still 0, so this first pass returns early and the
        // first layout does the fit.
        helper.setSizeToFit(true);
        return helper;
    }

    /**
     * Returns this for chaining; listeners cannot be removed.
     */
    public AutofitHelper attachTo(OnTextResizeListener listener) {
        listeners.add(listener);
        return this;
    }

    public boolean isSizeToFit() {
        return sizeToFit;
    }

    public void setSizeToFit(boolean sizeToFit) {
        this.sizeToFit = sizeToFit;
        autofit();
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    /** The size is in sp. */
    public void setMaxTextSize(float size) {
        setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMaxTextSize(int unit, float size) {
        maxTextSize = toPx(unit, size);
        autofit();
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(int unit, float size) {
        minTextSize = toPx(unit, size);
        autofit();
    }

    public float getPrecision() {
        return precision;
    }

    public void setPrecision(float precision) {
        this.precision = precision;
        autofit();
    }

    public void setMaxLines(int lines) {
        maxLines = lines;
        autofit();
    }

    /**
     * A size set on the view from outside becomes the new maximum; the sizes this helper sets
     * itself are ignored here.
     */
    public void setTextSize(int unit, float size) {
        // autofit's own size change on the view is routed back here by the view's override;
        // returning keeps the maximum unchanged.
        if (autofitting) {
            return;
        }
        maxTextSize = toPx(unit, size);
        autofit();
    }

    private float toPx(int unit, float size) {
        return TypedValue.applyDimension(unit, size, textView.getResources().getDisplayMetrics());
    }

    private void autofit() {
        if (!sizeToFit || maxLines <= 0) {
            return;
        }
        // Uses the content width; before the first layout, or when padding fills the view, it is 0
        // or less and nothing changes.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) {
            return;
        }
        CharSequence text = textView.getText();
        // Measures what is displayed, such as dots in a password field, not the raw text.
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, textView);
        }
        float size = maxTextSize;
        // When the text fits at the maximum, that size is used without searching, which also
        // restores the maximum once text gets shorter.
        if (!fits(text, size, width)) {
            // Binary search between the minimum and the maximum, down to the precision.
            float low = minTextSize;
            float high = maxTextSize;
            // With min 16, max 48 and precision 0.5, the interval halves from 32 to 0.5 in six
            // steps; low stays the minimum or a size shown to fit.
            while (high - low > precision) {
                float mid = (low + high) / 2;
                if (fits(text, mid, width)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            // If no size fits, low stays at the minimum, and the text may still overflow at that
            // size.
            size = low;
        }
        float oldSize = textView.getTextSize();
        // An equal size sets nothing and notifies nobody, which stops the text and layout
        // listeners from re-entering.
        if (size != oldSize) {
            autofitting = true;
            // The relayout this causes keeps the width unchanged, so the layout listener does not
            // fit again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            autofitting = false;
            for (OnTextResizeListener listener : listeners) {
                listener.onTextResize(size, oldSize);
            }
        }
    }

    private boolean fits(CharSequence text, float size, int width) {
        paint.set(textView.getPaint());
        paint.setTextSize(size);
        if (maxLines == 1) {
            // A single line is measured as one unwrapped run; newlines in the text are not split.
            return paint.measureText(text, 0, text.length()) <= width;
        }
        // StaticLayout wraps at the content width as the view would, and its line count is
        // compared with maxLines.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        return layout.getLineCount() <= maxLines;
    }
}
