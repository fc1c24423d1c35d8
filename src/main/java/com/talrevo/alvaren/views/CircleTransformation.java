/*
 * A Picasso transformation that centre-crops a bitmap to a square, then draws it through a shader
 * as an anti-aliased circle, with diameter equal to the shorter side, onto a new bitmap.
 */
package com.talrevo.alvaren.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Circle transformation for create circle images via Picasso
 */
public class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);

        // The source is recycled only when the crop made a new bitmap; the cropped one is recycled
        // after drawing, leaving output as the sole result.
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

        bitmap.recycle();

        return output;
    }

    @Override
    public String key() {
        return "circle";
    }
}
