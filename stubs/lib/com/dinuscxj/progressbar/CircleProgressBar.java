// Stand-in for dinuscxj's CircleProgressBar (library not served here): holds progress, max, colours and the
// formatter, and draws a plain ring arc with the formatted text.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private static final ProgressFormatter DEFAULT_FORMATTER =
            (progress, max) -> String.format("%d%%", (int) ((float) progress / max * 100));

    private int progress;
    private int max = 100;
    private int progressStartColor = Color.parseColor("#fff2a670");
    private int progressEndColor = Color.parseColor("#fff2a670");
    private ProgressFormatter progressFormatter = DEFAULT_FORMATTER;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getProgress() { return progress; }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMax() { return max; }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        progressStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        progressEndColor = color;
        invalidate();
    }

    public ProgressFormatter getProgressFormatter() { return progressFormatter; }

    /** Null shows no text, as in the library. */
    public void setProgressFormatter(ProgressFormatter formatter) {
        progressFormatter = formatter;
        invalidate();
    }

    /**
     * Always draws one ring arc in the start colour over a faint full track in the end colour,
     * whereas the library's default style draws tick lines and blends the start and end colours
     * into a gradient.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(1f, Math.min(getWidth(), getHeight()) / 12f);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(progressEndColor);
        paint.setAlpha(60);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(progressStartColor);
        canvas.drawArc(bounds, -90, max > 0 ? 360f * progress / max : 0, false, paint);
        if (progressFormatter != null) {
            CharSequence text = progressFormatter.format(progress, max);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getHeight() / 4f);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
    }
}
