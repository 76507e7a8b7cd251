/*
 * Shows photos in a two-column grid and turns one chosen photo into a square crop that is returned
 * to the caller. When the grid reports a selection through addPhoto, the first selected photo is
 * downloaded and inserted into the device media store on an io thread. The resulting content Uri
 * is handed to the cropper on the main thread. The cropper's answer arrives in onActivityResult,
 * which returns the cropped Uri under SELECTED_PHOTOS and finishes. saveSubscription ties the
 * background save to this activity's lifetime.
 */
package com.ixvodex.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.model.Photo;
import com.ixvodex.photo.facebook.FacebookAlbumActivity;
import com.ixvodex.util.PhotoHelper;
import com.ixvodex.util.ui.SpacingItemDecoration;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoGalleryActivity extends BaseActivity implements PhotoSelectionListener {
    @BindView(R.id.galleryRecyclerView)
    RecyclerView galleryRecyclerView;

    private PhotoGalleryAdapter adapter;
    /**
     * Holds only the latest save, because each selection overwrites it; onDestroy therefore
     * cancels only the newest one.
     */
    private Subscription saveSubscription;

    List<Photo> photos;

    @OnClick(R.id.backImageButton)
    public void onBackButtonPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A photo still downloading must not open the cropper from a closed screen.
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_gallery);
        ButterKnife.bind(this);

        // This is the list PhotoAlbumAdapter put in the intent under "photos".
        photos = (List<Photo>) getIntent().getSerializableExtra("photos");

        galleryRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Tells the RecyclerView that item changes never alter its own size, which lets it skip a
        // full relayout.
        galleryRecyclerView.setHasFixedSize(true);
        adapter = new PhotoGalleryAdapter(photos, this);
        galleryRecyclerView.setAdapter(adapter);
        galleryRecyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.default_grid_margin)));
    }

    @Override
    public void addPhoto(List<Photo> photos) {
        // An empty selection only sets RESULT_CANCELED and leaves the screen open.
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // Save the first photo off the main thread, then open the cropper with it
            saveSubscription = Observable.fromCallable(() -> saveImage(photos))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::startCrop);
        }
    }


    /**
     * Saves only the first photo, using its id as the image title. Any failure is logged and
     * becomes a null Uri: a failed download, a failed insert, or Uri.parse throwing on a null
     * path. Failures therefore reach startCrop as null instead of an Rx error.
     */
    Uri saveImage(List<Photo> photos) throws Exception {
        Uri savedUri = null;
        try {

            Bitmap bitmap = PhotoHelper.getInstance().getBitmapfromUrl(photos.get(0).getUrl());

            savedUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, photos.get(0).getId(), null));

        } catch (Exception e) {
            Log.e("PHOTO GALLERY", e.getMessage());
        }
        return savedUri;
    }

    void startCrop(Uri savedUri) {
        // A null Uri means saveImage failed, so no cropper is opened.
        if (savedUri == null) {
            Toast.makeText(this, "Loading error, please try again", Toast.LENGTH_LONG).show();
        } else {
            // Guidelines are off, the aspect ratio is fixed at 1:1 and the crop window is at least
            // 300 by 300. start(this) delivers the result here under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage
                    .activity(savedUri)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setAspectRatio(1, 1)
                    .setMinCropWindowSize(300, 300)
                    .start(this);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cropped image's Uri is returned under SELECTED_PHOTOS. Cancelling the cropper
        // leaves this screen open with no result set.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // On the error result code, result.getError holds the exception that the toast shows.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra(FacebookAlbumActivity.SELECTED_PHOTOS, result.getUri());
                setResult(RESULT_OK, intent);
                finish();

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
