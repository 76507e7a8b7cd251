/*
 * Binds FacebookAlbumActivity's recycler view field and sends clicks on the back button to
 * onBackButtonPressed through a debouncing listener, on top of the BaseActivity binding. unbind
 * keeps the target in a local before super.unbind, then nulls the field and detaches the click
 * listener.
 */
package com.ixvodex.photo.facebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

public class FacebookAlbumActivity_ViewBinding<T extends FacebookAlbumActivity> extends BaseActivity_ViewBinding<T> {
  private View backImageButtonView;

  public FacebookAlbumActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.galleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.galleryRecyclerView, "field 'galleryRecyclerView'", RecyclerView.class);
    // Kept in a field only so unbind can remove its listener.
    backImageButtonView = Utils.findRequiredView(source, R.id.backImageButton, "method 'onBackButtonPressed'");
    backImageButtonView.setOnClickListener(new DebouncingOnClickListener() {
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

    backImageButtonView.setOnClickListener(null);
    backImageButtonView = null;
  }
}
