package com.ixvodex.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.R;
import com.ixvodex.persistence.PhotoData;
import com.ixvodex.photo.facebook.FacebookAlbumActivity;
import com.ixvodex.util.EventLogger;
import com.ixvodex.util.PermissionHelper;
import com.ixvodex.util.PhotoHelper;
import com.ixvodex.util.PhotoSwapDragListener;
import com.ixvodex.util.ui.CustomImageDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Photo step: four slots showing the stored PhotoData of the current profile in stored order.
 * Photos are added from the camera, the gallery or a Facebook album, removed, and swapped by
 * dragging one slot onto another. In edition mode Next submits the profile instead of moving on.
 */
public class ProfileRegistrationStepSixActivity extends BaseRegistrationActivity
        implements PhotoHelper.UploadCallback, PermissionHelper.PermissionCallback, PhotoSwapDragListener.PhotoSwapListener {

    /**
     * Request code of FacebookAlbumActivity, which returns the chosen photo's Uri.
     */
    static final int FACEBOOK_ALBUM_REQUEST = 4322;

    CustomImageDialog customImageDialog;

    // The slot image views carry the tags "0" to "3" in the layout; the drag listener swaps by them.
    @BindView(R.id.profileImage1) ImageView mainImageview;
    @BindView(R.id.profileImage2) ImageView secondaryImageView;
    @BindView(R.id.profileImage3) ImageView thirdyImageView;
    @BindView(R.id.profileImage4) ImageView fourthImageView;
    @BindView(R.id.addPhotoButton1) View addPhotoButton1;
    @BindView(R.id.addPhotoButton2) View addPhotoButton2;
    @BindView(R.id.addPhotoButton3) View addPhotoButton3;
    @BindView(R.id.addPhotoButton4) View addPhotoButton4;
    @BindView(R.id.removePhotoButton1) View removePhotoButton1;
    @BindView(R.id.removePhotoButton2) View removePhotoButton2;
    @BindView(R.id.removePhotoButton3) View removePhotoButton3;
    @BindView(R.id.removePhotoButton4) View removePhotoButton4;

    /**
     * Slot i shows photos.get(i); slots past the end are empty.
     */
    private List<PhotoData> photos = new ArrayList<>();
    /**
     * The slot the photo being added goes to: an existing photo there is replaced, an empty slot
     * appends.
     */
    private int selectedSlot;
    /**
     * Where the camera writes its photo; a camera result does not return it.
     */
    private Uri outputFileUri;
    private boolean openCamera;
    private boolean openFacebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_registration_step_six);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);

        // Step four's choice opens its source once; a recreated screen does not open it again.
        if (savedInstanceState == null) {
            openCamera = getIntent().getBooleanExtra("openCamera", false);
            openFacebook = getIntent().getBooleanExtra("openFacebook", false);
        }

        PhotoSwapDragListener dragListener = new PhotoSwapDragListener(this);
        for (ImageView slot : slotImageViews()) {
            slot.setOnDragListener(dragListener);
            slot.setOnLongClickListener(view -> startPhotoDrag(view));
        }

        Observable.fromCallable(this::loadPhotos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> onPhotosLoaded(loaded));
    }

    List<PhotoData> loadPhotos() {
        return profileData.getPhotos();
    }

    void onPhotosLoaded(List<PhotoData> loaded) {
        photos = new ArrayList<>(loaded);
        showPhotos();

        // The source chosen on step four fills the first empty slot.
        if (openCamera) {
            openCamera = false;
            selectedSlot = photos.size();
            PermissionHelper.checkCameraPermission(this, this);
        } else if (openFacebook) {
            openFacebook = false;
            selectedSlot = photos.size();
            openFacebookAlbums();
        }
    }

    private ImageView[] slotImageViews() {
        return new ImageView[]{mainImageview, secondaryImageView, thirdyImageView, fourthImageView};
    }

    /**
     * A filled slot shows its photo and the remove button, an empty one the placeholder and the add
     * button.
     */
    private void showPhotos() {
        ImageView[] images = slotImageViews();
        View[] addButtons = {addPhotoButton1, addPhotoButton2, addPhotoButton3, addPhotoButton4};
        View[] removeButtons = {removePhotoButton1, removePhotoButton2, removePhotoButton3, removePhotoButton4};
        for (int slot = 0; slot < images.length; slot++) {
            if (slot < photos.size()) {
                Picasso.get()
                        .load(photos.get(slot).getUrl())
                        .fit()
                        .centerCrop()
                        .into(images[slot]);
                addButtons[slot].setVisibility(View.GONE);
                removeButtons[slot].setVisibility(View.VISIBLE);
            } else {
                Picasso.get()
                        .load(R.drawable.place_perfil)
                        .fit()
                        .into(images[slot]);
                addButtons[slot].setVisibility(View.VISIBLE);
                removeButtons[slot].setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.addPhotoButton1)
    public void onClickAddPhoto() {
        showImageDialog(0);
    }

    @OnClick(R.id.addPhotoButton2)
    public void onClickAddPhoto2() {
        showImageDialog(1);
    }

    @OnClick(R.id.addPhotoButton3)
    public void onClickAddPhoto3() {
        showImageDialog(2);
    }

    @OnClick(R.id.addPhotoButton4)
    public void onClickAddPhoto4() {
        showImageDialog(3);
    }

    @OnClick(R.id.removePhotoButton1)
    public void onClickRemovePhoto() {
        removePhoto(0);
    }

    @OnClick(R.id.removePhotoButton2)
    public void onClickRemovePhoto2() {
        removePhoto(1);
    }

    @OnClick(R.id.removePhotoButton3)
    public void onClickRemovePhoto3() {
        removePhoto(2);
    }

    @OnClick(R.id.removePhotoButton4)
    public void onClickRemovePhoto4() {
        removePhoto(3);
    }

    /**
     * Camera and gallery share one handler: the picker PhotoHelper opens offers both.
     */
    private void showImageDialog(int slot) {
        selectedSlot = slot;
        customImageDialog.setTitle(getString(R.string.photos))
                .setCameraClickListener(dialog -> onImageDialogClick(dialog))
                .setGalleryClickListener(dialog -> onImageDialogClick(dialog))
                .setFacebookClickListener(dialog -> onFacebookDialogClick(dialog))
                .show(this);
    }

    void onImageDialogClick(AlertDialog dialog) {
        dialog.dismiss();
        // The picker opens in executeOnPermissionSuccess, at once when the permission is held.
        PermissionHelper.checkCameraPermission(this, this);
    }

    void onFacebookDialogClick(AlertDialog dialog) {
        dialog.dismiss();
        openFacebookAlbums();
    }

    private void openFacebookAlbums() {
        startActivityForResult(new Intent(this, FacebookAlbumActivity.class), FACEBOOK_ALBUM_REQUEST);
    }

    private void removePhoto(int slot) {
        if (slot < photos.size()) {
            PhotoData photoData = photos.remove(slot);
            photoData.delete();
            showPhotos();
        }
    }

    /**
     * Only a filled slot can be dragged. The view is hidden while it is dragged, and the drag
     * listener shows it again when the drag ends.
     */
    boolean startPhotoDrag(View view) {
        String slot = (String) view.getTag();
        if (Integer.parseInt(slot) >= photos.size()) {
            return false;
        }
        ClipData data = ClipData.newPlainText("slot", slot);
        if (view.startDrag(data, new View.DragShadowBuilder(view), view, 0)) {
            view.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * A photo can be dropped only onto another filled slot.
     */
    @Override
    public boolean canSwapToSquare(String targetId) {
        return Integer.parseInt(targetId) < photos.size();
    }

    /**
     * The listener has already swapped the images; the two stored photos trade their urls, so the
     * stored order follows the slots.
     */
    @Override
    public void onPhotoSwap(String sourceId, String targetId) {
        PhotoData source = photos.get(Integer.parseInt(sourceId));
        PhotoData target = photos.get(Integer.parseInt(targetId));
        String sourceUrl = source.getUrl();
        source.setUrl(target.getUrl());
        target.setUrl(sourceUrl);
        source.save();
        target.save();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void executeOnPermissionSuccess(int requestCode) {
        outputFileUri = PhotoHelper.getInstance().openImageIntent(this);
    }

    @Override
    public void executeOnPermissionDenied(int requestCode) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.errorDialogTitle));
        dialog.setMessage(getString(R.string.photoPermissionExplanation));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.dialogButtonOk), ProfileRegistrationStepSixActivity::dismissDialog);
        dialog.show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == PhotoHelper.PHOTO_PICKER_REQUEST) {
            // As in ChatActivity: no data, or the capture action, is a camera photo at
            // outputFileUri; anything else is a gallery pick, turned into a file path.
            boolean isCamera = data == null
                    || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
            Uri selectedImageUri;
            if (isCamera) {
                selectedImageUri = outputFileUri;
            } else {
                selectedImageUri = data.getData() == null ? null
                        : Uri.parse(PhotoHelper.getInstance().getRealPathFromURI(data.getData(), this));
            }
            uploadPhoto(selectedImageUri);
        } else if (requestCode == FACEBOOK_ALBUM_REQUEST && data != null) {
            uploadPhoto((Uri) data.getParcelableExtra(FacebookAlbumActivity.SELECTED_PHOTOS));
        }
    }

    /**
     * Loading is hidden by the upload callbacks, or here when the upload cannot start.
     */
    private void uploadPhoto(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            showLoading();
            PhotoHelper.getInstance().uploadDataToFirebase(uri, this);
        } catch (Exception e) {
            hideLoading();
            Toast.makeText(this, R.string.stepSixPhotoLoadError, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnUploadSuccess(Uri downloadUrl) {
        hideLoading();
        PhotoData photoData;
        if (selectedSlot < photos.size()) {
            photoData = photos.get(selectedSlot);
        } else {
            photoData = new PhotoData();
            photoData.setUserId(profileData.getProfileId());
            photos.add(photoData);
        }
        photoData.setUrl(downloadUrl.toString());
        photoData.save();
        showPhotos();
    }

    @Override
    public void OnUploadFailure(Exception exception) {
        hideLoading();
        Toast.makeText(this, R.string.stepSixPhotoUploadError, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.buttonNextStep)
    public void onClickEditProfileDoneButton() {
        if (isEdition) {
            EventLogger.logEvent(this, "edit_photos", "done");
            submitProfile();
        } else {
            EventLogger.logEvent(this, "step_six", "done");
            callActivity(ProfileRegistrationStepSevenActivity.class);
        }
    }
}
