/*
 * Connects CustomImageDialog's title text and its three buttons to the views with matching ids in
 * an inflated layout, and clears those fields again on unbind. Each lookup fails with an error
 * naming the field if the id is absent or holds another view type.
 */
package com.ixvodex.util.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class CustomImageDialog_ViewBinding<T extends CustomImageDialog> implements Unbinder {
  protected T target;

  public CustomImageDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_alert, "field 'titleTextView'", TextView.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebookGalleryButton, "field 'facebookButton'", Button.class);
    target.galleyButton = Utils.findRequiredViewAsType(source, R.id.deviceGalleryButton, "field 'galleyButton'", Button.class);
    target.cameraButton = Utils.findRequiredViewAsType(source, R.id.cameraButton, "field 'cameraButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Since target becomes null at the end of unbind, a second call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.facebookButton = null;
    target.galleyButton = null;
    target.cameraButton = null;

    this.target = null;
  }
}
