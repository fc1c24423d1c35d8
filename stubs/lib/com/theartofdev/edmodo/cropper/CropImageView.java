// Stand-in for Android-Image-Cropper's CropImageView (library not served here): only its nested types, which
// the app uses; the crop view itself is not rebuilt (the stand-in crops nothing).
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** The outcome of a crop: the source image, the result image and any error. */
    public static class CropResult {
        private final Uri mOriginalUri;
        private final Uri mUri;
        private final Exception mError;

        CropResult(Uri originalUri, Uri uri, Exception error) {
            mOriginalUri = originalUri;
            mUri = uri;
            mError = error;
        }

        public boolean isSuccessful() { return mError == null; }

        public Uri getOriginalUri() { return mOriginalUri; }

        public Uri getUri() { return mUri; }

        public Exception getError() { return mError; }
    }
}
