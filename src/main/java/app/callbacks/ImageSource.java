/*
 * Supplies a bitmap with its width, height and a float scale.
 */
package app.callbacks;

import android.graphics.Bitmap;

public interface ImageSource {

    int getWidth();

    float getScale();

    Bitmap getBitmap();

    int getHeight();

}
