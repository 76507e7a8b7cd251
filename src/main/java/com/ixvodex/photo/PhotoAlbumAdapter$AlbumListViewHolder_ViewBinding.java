/*
 * Looks up an album row's image and name views in the inflated item layout and assigns them to the
 * view holder. unbind nulls both fields and the stored target. A second unbind throws, because the
 * cleared target is what marks the bindings as gone.
 */
package com.ixvodex.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class PhotoAlbumAdapter$AlbumListViewHolder_ViewBinding<T extends PhotoAlbumAdapter.AlbumListViewHolder> implements Unbinder {
  protected T target;

  public PhotoAlbumAdapter$AlbumListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if album_gallery_item lacks either id or holds a view of another type.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photoImageView, "field 'photoImageView'", ImageView.class);
    target.albumName = Utils.findRequiredViewAsType(source, R.id.albumName, "field 'albumName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoImageView = null;
    target.albumName = null;

    this.target = null;
  }
}
