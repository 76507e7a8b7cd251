/*
 * Handles images in four ways: it downloads a picture from a URL and saves it to external storage,
 * launches a chooser offering camera apps and a gallery picker, turns a returned Uri into a file
 * path, and uploads a file to Firebase Storage. openImageIntent returns the Uri a camera app will
 * write to, so the caller must keep it until the PHOTO_PICKER_REQUEST result comes back. Callers
 * reach it through a lazily created shared instance.
 */
package com.ixvodex.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.ixvodex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PhotoHelper {

    public static PhotoHelper instance;

    private PhotoHelper() {

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static PhotoHelper getInstance() {
        if (instance == null)
            instance = new PhotoHelper();
        return instance;
    }

    /**
     * Blocks on the network, so it must not run on Android's main thread. Returns null when the
     * response does not decode as an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) throws Exception {
        URL url = new URL(imageUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        // Try-with-resources closes the stream before the finally block disconnects.
        try (InputStream input = connection.getInputStream()) {
            return BitmapFactory.decodeStream(input);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Downloads the image into a "IxvoDex" folder on external storage and returns its file Uri. If
     * any step throws, the exception is only printed and null is returned; data that decodes to no
     * image returns null before any file is made.
     */
    public Uri saveExternalImageToDisk(String url) {
        Uri fileUri = null;
        FileOutputStream out = null;
        try {
            Bitmap bitmap = getBitmapfromUrl(url);
            if (bitmap == null) {
                return null;
            }
            File mediaStorage = new File(Environment.getExternalStorageDirectory() + File.separator + "IxvoDex" + File.separator);
            mediaStorage.mkdirs();
            String imageFileName = "img_" + System.currentTimeMillis() + ".png";
            File image = new File (mediaStorage, imageFileName);
            out = new FileOutputStream(image);

            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            fileUri = Uri.fromFile(image);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (out != null) {
                    // Closed in finally so the file handle is released even when compress or Uri
                    // creation throws.
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } return fileUri;
    }

    public static final int PHOTO_PICKER_REQUEST = 111;

    /**
     * The folder is named by the app_name string resource. The image file is not created here;
     * only the path a camera app should write to is made.
     */
    public Uri openImageIntent(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        File mediaStorage = new File(Environment.getExternalStorageDirectory() + File.separator + appName + File.separator);
        mediaStorage.mkdirs();
        String imageFileName = "img_" + System.currentTimeMillis() + ".jpg";
        File image = new File (mediaStorage, imageFileName);
        Uri fileUri = Uri.fromFile(image);

        final List<Intent> intentList = new ArrayList<>();

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Offer every camera app, each writing its photo to fileUri.
        List<ResolveInfo> listCam = activity.getPackageManager().queryIntentActivities(takePhotoIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(takePhotoIntent);
            // Setting the component and package makes each copy target one camera activity, so the
            // chooser lists each camera app separately.
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intentList.add(intent);
        }

        Intent browseIntent = new Intent();
        browseIntent.setType("image/*");
        browseIntent.setAction(Intent.ACTION_PICK);

        // The gallery pick intent is the chooser's main target, and the camera intents are added
        // as extra entries in the same list.
        Intent chooserIntent = Intent.createChooser(browseIntent, activity.getString(R.string.selectSource));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[ intentList.size() ]));
        activity.startActivityForResult(chooserIntent, PHOTO_PICKER_REQUEST);

        // The Uri is returned whichever source the user picks, but only a camera result writes to
        // it.
        return fileUri;
    }

    /*
   * Gets the file path of the given Uri.
   */
    public String getRealPathFromURI(Uri contentUri, Context context) {
        String imagePath = null;
        Log.d("", "URI = " + contentUri);
        if (contentUri != null && "content".equals(contentUri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(contentUri, new String[]{android.provider.MediaStore.Images.ImageColumns.DATA}, null, null, null);
            // Only the DATA column was requested, so column 0 of the first row holds the path.
            cursor.moveToFirst();
            imagePath = cursor.getString(0);
            cursor.close();
        } else if (contentUri != null) {
            imagePath = contentUri.getPath();
        }
        if (imagePath != null && !imagePath.startsWith("file://")) {
            imagePath = "file://" + imagePath;
        }
        Log.d("", "Chosen path = " + imagePath);
        return imagePath;
    }

    public void uploadDataToFirebase(Uri path, final UploadCallback callback) {
        // Get a reference to store file at images/<FILENAME>
        FirebaseStorage storage = FirebaseStorage.getInstance();

        StorageReference storageRef = storage.getReference();
        Uri file = Uri.fromFile(new File(path.getPath()));
        StorageReference photoRef = storageRef.child("images/" + file.getLastPathSegment());
        photoRef.putFile(file).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.OnUploadFailure(e);
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // On success, the callback receives the download URL taken from the finished
                // upload.
                Uri downloadUrl = taskSnapshot.getDownloadUrl();
                callback.OnUploadSuccess(downloadUrl);
            }
        });
    }

    public interface UploadCallback {
        void OnUploadFailure(Exception e);

        void OnUploadSuccess(Uri downloadUrl);
    }
}
