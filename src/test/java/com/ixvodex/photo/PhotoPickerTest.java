/*
 * Drives the photo screens under Robolectric the way a user would. Each activity is built from the
 * intent the previous one started, views are clicked, and each result is handed back by hand with
 * receiveResult. The album test walks from the album grid through the gallery and the cropper, and
 * checks the offline failures along the way. It depends on an in-memory media store that has to be
 * set up before any activity exists. The viewer test writes two PNG files and checks which bitmap
 * each pager page ends up showing.
 */
package com.ixvodex.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.model.Photo;
import com.ixvodex.photo.facebook.FacebookAlbumActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PhotoPickerTest extends AppTestCase {

    @Test
    public void aPhotoPickedFromAFacebookAlbumComesBackCroppedSquare() {
        signIn(newAccount());
        // Must run before any activity is built, so an image the flow writes through the content
        // resolver has a stream to land in and can be read back later.
        mediaStoreKeepingItsImage();
        FacebookAlbumActivity albums = Robolectric.buildActivity(FacebookAlbumActivity.class).setup().get();
        RecyclerView albumGrid = albums.findViewById(R.id.galleryRecyclerView);
        waitFor("the albums", () -> albumGrid.getChildCount() == 2);
        assertEquals("Profile Pictures", ((TextView) albumGrid.getChildAt(0).findViewById(R.id.albumName)).getText().toString());
        String url = System.getProperty("ixvodex.api.url");
        pointAtAClosedPort();
        // Toasts are counted from this baseline, because the shadow's count also includes toasts
        // shown before this point.
        int toasts = ShadowToast.shownToastCount();
        FacebookAlbumActivity offline = Robolectric.buildActivity(FacebookAlbumActivity.class).setup().get();
        // With the API switched away, a second album screen is built and the already loaded album
        // in the first screen is clicked. Each should fail with one toast, two in all. The new
        // grid should stay empty and nothing should be started.
        albumGrid.getChildAt(0).findViewById(R.id.photoImageView).performClick();
        waitFor("both failures told", () -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals(0, ((RecyclerView) offline.findViewById(R.id.galleryRecyclerView)).getChildCount());
        assertNull(shadowOf(albums).getNextStartedActivity());
        // Puts back the API URL read before the offline part, for the rest of the flow.
        System.setProperty("ixvodex.api.url", url);

        // Back online, the same album opens the gallery with its three photos in the "photos"
        // extra.
        click(albumGrid.getChildAt(0).findViewById(R.id.photoImageView));
        Intent galleryIntent = nextStartedActivity(albums);
        assertEquals(3, ((List<?>) galleryIntent.getSerializableExtra("photos")).size());
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, galleryIntent).setup().get();
        // An empty selection must leave the gallery open with no result set; RESULT_CANCELED is
        // only the default result code.
        gallery.addPhoto(new ArrayList<>());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
        assertFalse(gallery.isFinishing());

        RecyclerView photoGrid = gallery.findViewById(R.id.galleryRecyclerView);
        waitFor("the photos", () -> photoGrid.getChildCount() == 3);
        // Clicking a photo starts the cropper instead of returning at once.
        click(photoGrid.getChildAt(0).findViewById(R.id.photoImageView));
        Intent cropIntent = nextStartedActivity(gallery);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The cropper's layout root is the first child of the content frame; its second child is
        // the control clicked to finish the crop.
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        click(cropScreen.getChildAt(1));
        // Results are passed on by hand in two hops: from the cropper to the gallery, which then
        // finishes, and from the gallery to the album screen.
        shadowOf(gallery).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(gallery.isFinishing());
        shadowOf(albums).receiveResult(galleryIntent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        // The Uri the cropper produced must come through both hops unchanged under
        // SELECTED_PHOTOS.
        assertEquals(CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getUri(),
                shadowOf(albums).getResultIntent().getParcelableExtra(FacebookAlbumActivity.SELECTED_PHOTOS));
    }

    @Test
    public void fullPhotoViewerShowsEachGivenPhotoOnItsPage() throws IOException {
        ArrayList<Photo> photos = new ArrayList<>();
        // Each width against a height of 40 gives one tall photo (20x40) and one wide photo
        // (80x40), so the pages can be told apart by shape alone.
        for (int width : new int[]{20, 80}) {
            File file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG ignores the quality argument; the file only needs to decode to the given
                // size.
                Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Photo photo = new Photo();
            photo.setUrl(Uri.fromFile(file).toString());
            photos.add(photo);
        }
        // The photos travel in the same "photos" extra that the gallery intent carries.
        FullPhotoViewerActivity viewer = Robolectric.buildActivity(FullPhotoViewerActivity.class,
                new Intent().putExtra("photos", photos)).setup().get();
        ViewGroup pager = viewer.findViewById(R.id.galleryRecyclerView);
        // Picasso's fit() waits for a drawn frame, which comes only as the clock moves on.
        waitFor("both pages drawn", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return pager.getChildCount() == 2 && shown(pager, 0) != null && shown(pager, 1) != null;
        });
        // Each page is added at index 0, so the first child is the second page: the wide photo.
        assertTrue(shown(pager, 0).getWidth() > shown(pager, 0).getHeight());
        assertTrue(shown(pager, 1).getWidth() < shown(pager, 1).getHeight());
    }

    /** The bitmap that the pager's child at that index shows. */
    private static Bitmap shown(ViewGroup pager, int child) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) pager.getChildAt(child)).getDrawable();
        // Returns null until the page holds a bitmap drawable, which lets the wait above keep
        // polling instead of failing.
        return drawable == null ? null : drawable.getBitmap();
    }

    /**
     * Robolectric's content resolver has no media provider: the image the app inserts is kept in
     * memory under the Uri the insert returns, and read back from there.
     */
    private static void mediaStoreKeepingItsImage() {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The next insert gets id 1, so the Uri it returns equals EXTERNAL_CONTENT_URI + "/1", the
        // one built below.
        resolver.setNextDatabaseIdForInserts(1);
        Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Bytes written to that Uri collect in the buffer. Every read gets a new stream over all
        // bytes written so far, so a second read starts from the beginning again.
        resolver.registerOutputStream(uri, image);
        resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(image.toByteArray()));
    }
}
