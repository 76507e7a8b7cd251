/*
 * Lists Facebook albums in a RecyclerView, with each row showing the album's first cover image and
 * its name. Tapping a cover requests that album's photos from the Graph API and turns the JSON
 * reply into Photo models. Those photos are passed to PhotoGalleryActivity, which is started for a
 * result under FACEBOOK_GALLERY_REQUEST. The activity is started from the context, which must be a
 * FacebookAlbumActivity so that it receives the gallery's result.
 */
package com.ixvodex.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.ixvodex.R;
import com.ixvodex.model.Photo;
import com.ixvodex.photo.facebook.FacebookAlbum;
import com.ixvodex.photo.facebook.FacebookAlbumActivity;
import com.ixvodex.photo.facebook.FacebookPhoto;
import com.ixvodex.photo.facebook.FacebookPhotoResponse;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.AlbumListViewHolder> {


	/**
	 * Request code used to start the gallery; the album activity receives the gallery's result
	 * under this code.
	 */
	public final static int FACEBOOK_GALLERY_REQUEST = 4321;

	Context context;

	/**
	 * albums is used as given and its size is the item count, so it must not be null.
	 */
	public PhotoAlbumAdapter(List<FacebookAlbum> albums, Context context) {
		this.albums = albums;
		this.context = context;
	}

	public class AlbumListViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.photoImageView)
		ImageView photoImageView;
		@BindView(R.id.albumName)
		TextView albumName;
		int position;

		public AlbumListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindView(FacebookAlbum album, int pos) {

			position = pos;
			// The cover is loaded only when the album has at least one cover image; otherwise the
			// image view is left as it is.
			if (album.getCoverPhoto() != null && album.getCoverPhoto().getFacebookImageList() != null
					&& album.getCoverPhoto().getFacebookImageList().size() > 0) {
				// Picasso resizes the cover to 200 by 200 pixels before displaying it.
				Picasso.get().load(album.getCoverPhoto().getFacebookImageList().get(0).getSource())
						.resize(200, 200).into(photoImageView);

			}
			albumName.setText(album.getName());
		}
	}

	List<FacebookAlbum> albums = new ArrayList<>();


	@Override
	public AlbumListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_gallery_item,
				parent, false);
		return new AlbumListViewHolder(v);
	}

	@Override
	public void onBindViewHolder(AlbumListViewHolder holder, final int position) {
		final FacebookAlbum album = albums.get(position);
		holder.bindView(album, position);
		// Each bind installs a new listener that captures this position's album, so a recycled
		// holder opens the album it currently shows.
		holder.photoImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadPhotos(album);
			}
		});
	}


	private void loadPhotos(final FacebookAlbum album) {
		Bundle parameters = new Bundle();
		// Limits each photo in the reply to its creation time, id and images.
		parameters.putString("fields", "created_time,id,images");
		// Requests "/" + album id + "/photos" with the access token current at tap time.
		GraphRequest request = new GraphRequest(
				AccessToken.getCurrentAccessToken(),
				"/" + album.getId() + "/photos",
				parameters,
				HttpMethod.GET,
				new GraphRequest.Callback() {
					@Override
					public void onCompleted(GraphResponse response) {
						Log.d("#PHOTO_RESPONSE", response.toString());
						// A failed request carries no JSON body; the albums stay on screen.
						if (response.getJSONObject() == null) {
							Toast.makeText(context, R.string.generic_error_message, Toast.LENGTH_LONG).show();
							return;
						}
						Gson gson = new Gson();
						FacebookPhotoResponse photoResponse = gson.fromJson(response.getJSONObject().toString(), FacebookPhotoResponse.class);


						openGallery(photoResponse);
					}
				}
		);
		request.executeAsync();

	}

	private void openGallery(FacebookPhotoResponse photoResponse) {

		List<Photo> photos = new ArrayList<>();
		// A missing or empty photo list still opens the gallery, just with an empty list.
		if (photoResponse.getFacebookPhotoList() != null && photoResponse.getFacebookPhotoList().size() > 0) {

			for (FacebookPhoto photo : photoResponse.getFacebookPhotoList()) {
				String id = photo.getId();
				// A photo without an id gets a random number from 0 to 999 as text; for example,
				// nextInt returning 42 gives "42". These ids can repeat, and PhotoGalleryActivity
				// uses the id as the saved image's title.
				if (id == null || id.isEmpty()) {
					Random r = new Random();
					id = new Integer(r.nextInt(1000)).toString();
				}
				Photo ixvoDexPhoto = new Photo();
				ixvoDexPhoto.setId(id);
				// Takes the first entry of each photo's image list as its URL, so that list must
				// be non-empty.
				ixvoDexPhoto.setUrl(photo.getFacebookImageList().get(0).getSource());
				photos.add(ixvoDexPhoto);
			}
		}
		Intent intent = new Intent(context, PhotoGalleryActivity.class);
		// PhotoGalleryActivity reads this list back with getSerializableExtra("photos").
		intent.putExtra("photos", (Serializable) photos);
		// This cast fails if the adapter was built with any context other than a
		// FacebookAlbumActivity.
		FacebookAlbumActivity activity = (FacebookAlbumActivity) context;
		activity.startActivityForResult(intent, FACEBOOK_GALLERY_REQUEST);
	}

	@Override
	public int getItemCount() {
		return albums.size();
	}
}
