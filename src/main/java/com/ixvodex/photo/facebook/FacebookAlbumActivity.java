/*
 * Lists the signed-in Facebook user's albums in a two-column grid and passes back the photo Uri
 * chosen from them. onCreate binds the views and starts an asynchronous Graph API request for
 * /me/albums. Its callback parses the JSON with Gson into FacebookAlbumResponse and installs a
 * PhotoAlbumAdapter. A RESULT_OK result for request code FacebookGaleryRequest has its Uri under
 * SELECTED_PHOTOS copied into this activity's own result, and the activity then finishes.
 */
package com.ixvodex.photo.facebook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.photo.PhotoAlbumAdapter;
import com.ixvodex.util.ui.SpacingItemDecoration;

public class FacebookAlbumActivity extends BaseActivity {

  /**
   * Extra key used both to read the chosen Uri from the returned data and to write it into this
   * activity's result.
   */
  public final static String SELECTED_PHOTOS = "selectedPhotos";
  /**
   * Taken from PhotoAlbumAdapter so that both classes use the same request code.
   */
  public static final int FacebookGaleryRequest = PhotoAlbumAdapter.FACEBOOK_GALLERY_REQUEST;

  @BindView(R.id.galleryRecyclerView)
  RecyclerView galleryRecyclerView;

  @OnClick(R.id.backImageButton)
  public void onBackButtonPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.album_gallery);
    ButterKnife.bind(this);

    fetchAlbums();
  }

  private void fetchAlbums() {
    Bundle params = new Bundle();
    // Limits the response to each album's creation time, id, name and cover photo, with the
    // cover's large images, picture and name.
    params.putString("fields", "created_time,id,name,cover_photo{id,images.type(large),picture,name}");

    new GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me/albums",
            params,
            HttpMethod.GET,
            new GraphRequest.Callback() {
              @Override
              public void onCompleted(GraphResponse response) {
                // A failed request carries no JSON body; the grid stays empty.
                if (response.getJSONObject() == null) {
                  Toast.makeText(FacebookAlbumActivity.this, R.string.generic_error_message, Toast.LENGTH_LONG).show();
                  return;
                }
                Gson gson = new Gson();
                FacebookAlbumResponse facebookAlbumResponse = gson.fromJson(response.getJSONObject().toString(), FacebookAlbumResponse.class);
                // The layout manager and adapter are set only after a successful response, so the
                // grid stays empty until the request completes.
                galleryRecyclerView.setLayoutManager(new GridLayoutManager(FacebookAlbumActivity.this, 2));
                galleryRecyclerView.setHasFixedSize(true);
                PhotoAlbumAdapter adapter = new PhotoAlbumAdapter(facebookAlbumResponse.getFacebookAlbumList(), FacebookAlbumActivity.this);
                galleryRecyclerView.setAdapter(adapter);
                galleryRecyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.default_grid_margin)));
              }
            }
    ).executeAsync();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled results and other request codes are ignored, and the activity stays open.
    if (resultCode == RESULT_OK && requestCode == FacebookGaleryRequest) {
      Intent intent = new Intent();
      intent.putExtra(SELECTED_PHOTOS, (Uri)data.getParcelableExtra(SELECTED_PHOTOS));
      setResult(RESULT_OK, intent);
      finish();
    }
  }
}
