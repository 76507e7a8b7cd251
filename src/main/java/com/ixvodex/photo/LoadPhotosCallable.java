package com.ixvodex.photo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Defers activity.saveImage(photos) until call(), so the load runs on whichever thread invokes
 * it.
 */
final class LoadPhotosCallable implements Callable {
  private final PhotoGalleryActivity activity;
  private final List photos;

  private LoadPhotosCallable(PhotoGalleryActivity activity, List photos) {
    this.activity = activity;
    this.photos = photos;
  }

  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static Callable create(PhotoGalleryActivity activity, List photos) {
    return new LoadPhotosCallable(activity, photos);
  }

  @Override
  public Object call() throws Exception {
    return activity.saveImage(photos);
  }
}
