/*
 * Gson model for one Facebook photo. The id field maps by its own name and images maps from the
 * "images" key; both are read and written through the getters and setters.
 */
package com.ixvodex.photo.facebook;

import java.util.List;

public class FacebookPhoto {
  String id;

  @com.google.gson.annotations.SerializedName("images")
  List<FacebookImage> images;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public List<FacebookImage> getFacebookImageList() {
    return images;
  }

  public void setFacebookImageList(List<FacebookImage> images) {
    this.images = images;
  }
}
