/*
 * Callback through which PhotoGalleryAdapter hands its host the photo picked with a tap.
 */
package com.ixvodex.photo;

import com.ixvodex.model.Photo;

import java.util.List;

public interface PhotoSelectionListener {
  void addPhoto(List<Photo> choosenPhotos);
}
