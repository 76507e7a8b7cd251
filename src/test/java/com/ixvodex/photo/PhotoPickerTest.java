package com.ixvodex.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.model.Photo;
import com.ixvodex.photo.facebook.FacebookAlbumActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerTest extends AppTestCase {

    @Test
    public void aPhotoPickedFromAFacebookAlbumComesBackCroppedSquare() {
        signIn(newAccount());
        mediaStoreKeepingItsImage();
        FacebookAlbumActivity albums = Robolectric.buildActivity(FacebookAlbumActivity.class).setup().get();
        RecyclerView albumGrid = albums.findViewById(R.id.galleryRecyclerView);
        waitFor("the albums", () -> albumGrid.getChildCount() == 2);
        assertEquals("Profile Pictures", ((TextView) albumGrid.getChildAt(0).findViewById(R.id.albumName)).getText().toString());

        click(albumGrid.getChildAt(0).findViewById(R.id.photoImageView));
        Intent galleryIntent = nextStartedActivity(albums);
        assertEquals(3, ((List<?>) galleryIntent.getSerializableExtra("photos")).size());
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, galleryIntent).setup().get();
        gallery.addPhoto(new ArrayList<>());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
        assertFalse(gallery.isFinishing());

        RecyclerView photoGrid = gallery.findViewById(R.id.galleryRecyclerView);
        waitFor("the photos", () -> photoGrid.getChildCount() == 3);
        click(photoGrid.getChildAt(0).findViewById(R.id.photoImageView));
        Intent cropIntent = nextStartedActivity(gallery);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        click(cropScreen.getChildAt(1));
        shadowOf(gallery).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(gallery.isFinishing());
        shadowOf(albums).receiveResult(galleryIntent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        Uri cropped = shadowOf(albums).getResultIntent().getParcelableExtra(FacebookAlbumActivity.SELECTED_PHOTOS);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals(300, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    @Test
    public void fullPhotoViewerPagesThroughItsPhotos() {
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Photo photo = new Photo();
            photo.setUrl("file:///photo" + i + ".png");
            photos.add(photo);
        }
        FullPhotoViewerActivity viewer = Robolectric.buildActivity(FullPhotoViewerActivity.class,
                new Intent().putExtra("photos", photos)).setup().get();
        com.ixvodex.profile_.CustomViewPager pager = viewer.findViewById(R.id.galleryRecyclerView);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Robolectric's content resolver has no media provider: the image the app inserts is kept in
     * memory under the Uri the insert returns, and read back from there.
     */
    private static void mediaStoreKeepingItsImage() {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.setNextDatabaseIdForInserts(1);
        Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        resolver.registerOutputStream(uri, image);
        resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(image.toByteArray()));
    }
}
