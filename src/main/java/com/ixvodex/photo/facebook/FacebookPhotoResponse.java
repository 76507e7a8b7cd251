/*
 * Gson model for a photo list response, which maps the JSON "data" array to a list of
 * FacebookPhoto.
 */
package com.ixvodex.photo.facebook;

import java.util.List;

public class FacebookPhotoResponse {
  @com.google.gson.annotations.SerializedName("data")
  List<FacebookPhoto> photos;

  public List<FacebookPhoto> getFacebookPhotoList() {
    return photos;
  }

  public void setFacebookPhotoList(List<FacebookPhoto> photos) {
    this.photos = photos;
  }
}
