/*
 * Binds PhotoGalleryActivity's views. The constructor looks up the grid's RecyclerView under the
 * galleryRecyclerView id and wires the back button to onBackButtonPressed through a debouncing
 * click listener. unbind clears the grid field and the button listener after the base binding has
 * run its own unbind.
 */
package com.ixvodex.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

public class PhotoGalleryActivity_ViewBinding<T extends PhotoGalleryActivity> extends BaseActivity_ViewBinding<T> {
  private View backImageButtonView;

  public PhotoGalleryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails at bind time if photo_gallery lacks this id or holds another
    // view type there.
    target.galleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.galleryRecyclerView, "field 'galleryRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backImageButton, "method 'onBackButtonPressed'");
    backImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.galleryRecyclerView = null;

    // Removing the listener drops the captured target, so the button no longer keeps the activity
    // reachable.
    backImageButtonView.setOnClickListener(null);
    backImageButtonView = null;
  }
}
