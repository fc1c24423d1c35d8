// Stand-in for Android-Image-Cropper's CropImageActivity (library not served here; the app's manifest declares
// it, as with the library): asks for an image when none was given, and sends the image's Uri back unchanged
// as the result (no crop UI).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    private Uri mCropImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCropImageUri = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (savedInstanceState != null) return;
        if (mCropImageUri == null || Uri.EMPTY.equals(mCropImageUri)) {
            startActivityForResult(CropImage.getPickImageChooserIntent(this), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
        } else {
            setResult(mCropImageUri);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) return;
        if (resultCode == RESULT_CANCELED || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mCropImageUri = data.getData();
        setResult(mCropImageUri);
    }

    private void setResult(Uri uri) {
        Intent result = new Intent();
        // Both Uris name the same picked image, whereas the library saves the crop to a new file
        // and returns that file's Uri.
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(mCropImageUri, uri, null));
        setResult(RESULT_OK, result);
        finish();
    }
}
