// Stand-in for Android-Image-Cropper's CropImageActivity: shows the image and crops it, centred, to the asked aspect ratio.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private Bitmap source;
    private Exception loadError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE))) {
            source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IOException("The image could not be decoded");
            }
        } catch (Exception e) {
            // A load failure is reported only when Crop is pressed, while the library's activity
            // returns the error as soon as loading fails.
            loadError = e;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(source);
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(v -> crop());
        layout.addView(cropButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void crop() {
        Intent result = new Intent();
        try {
            if (loadError != null) {
                throw loadError;
            }
            Intent request = getIntent();
            int aspectX = request.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int aspectY = request.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            int width = source.getWidth();
            int height = source.getHeight();
            // The largest centred crop of the ratio is fixed here, while the library lets the user
            // move and resize the crop window.
            if (aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = Math.max(1, height * aspectX / aspectY);
                } else {
                    height = Math.max(1, width * aspectY / aspectX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            // The minimum window size is used as a minimum output size that upscales the crop,
            // while the library applies it to the on-screen crop window.
            float scale = Math.max(1f, Math.max(request.getIntExtra(CropImage.EXTRA_MIN_WIDTH, 0) / (float) width,
                    request.getIntExtra(CropImage.EXTRA_MIN_HEIGHT, 0) / (float) height));
            if (scale > 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, (int) Math.ceil(width * scale), (int) Math.ceil(height * scale), true);
            }
            File file = new File(getCacheDir(), "cropped-" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
