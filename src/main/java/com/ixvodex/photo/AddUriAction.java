package com.ixvodex.photo;

import android.net.Uri;

import rx.functions.Action1;

/**
 * Hands each emitted item to startCrop. Items must be a Uri, or the cast throws
 * ClassCastException.
 */
final class AddUriAction implements Action1 {
  private final PhotoGalleryActivity activity;

  private AddUriAction(PhotoGalleryActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PhotoGalleryActivity activity) {
    return new AddUriAction(activity);
  }

  @Override
  public void call(Object photoUri) {
      activity.startCrop((Uri)photoUri);
  }
}
