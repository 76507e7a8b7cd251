/*
 * Finds the holder's two image views in the item view by id and assigns them to the target's
 * fields; findRequiredViewAsType fails if either view is absent or of another type. unbind nulls
 * both fields and then the target, so a second call throws IllegalStateException.
 */
package com.ixvodex.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class PhotoGalleryAdapter$PhotoListViewHolder_ViewBinding<T extends PhotoGalleryAdapter.PhotoListViewHolder> implements Unbinder {
  protected T target;

  public PhotoGalleryAdapter$PhotoListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photoImageView, "field 'photoImageView'", ImageView.class);
    target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.selectedIcon, "field 'selectedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoImageView = null;
    target.selectedIcon = null;

    this.target = null;
  }
}
