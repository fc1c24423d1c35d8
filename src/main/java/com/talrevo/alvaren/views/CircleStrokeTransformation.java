/*
 * A Picasso transformation that crops a bitmap to a centred square, paints it as a circle, and can
 * ring it with a thin coloured stroke.
 */
package com.talrevo.alvaren.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.talrevo.alvaren.utils.AppUtils;
import com.squareup.picasso.Transformation;

/**
 * Circle transformation with stroke for create circle images via Picasso
 */
public class CircleStrokeTransformation implements Transformation {

    /**
     * -1 means no stroke; as -1 is also the int for opaque white, that colour draws no ring.
     */
    private int strokeColor;

    public CircleStrokeTransformation(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public CircleStrokeTransformation() {
        this.strokeColor = -1; // No stroke by default
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // First transform the image to circle
        int size = Math.min(source.getWidth(), source.getHeight());

        // Centred crop: a 200x100 source gives size 100 and starts at x (200-100)/2 = 50, y 0. A
        // square source may come back as the same bitmap, hence the check before recycling.
        Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);

        if (bitmap != source) {
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(size, size, source.getConfig());

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Add stroke if enabled (strokeColor != -1)
        if (strokeColor != -1) {
            Paint strokePaint = new Paint();
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeWidth(AppUtils.dpToPx(1.5f));
            // The radius is pulled in by half the stroke width so the 1.5dp stroke, centred on its
            // path, ends at the bitmap edge rather than being clipped.
            canvas.drawCircle(r, r, r - (AppUtils.dpToPx(1.5f) / 2.0f), strokePaint);
        }

        bitmap.recycle();

        return output;
    }

    @Override
    public String key() {
        return "circleStroke";
    }
}
