package com.ixvodex.photo.facebook;

/**
 * Gson model of one album: id, name and its cover photo from "cover_photo".
 */
public class FacebookAlbum {
  String id;

  String name;

  @com.google.gson.annotations.SerializedName("cover_photo")
  FacebookPhoto coverPhoto;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public FacebookPhoto getCoverPhoto() {
    return coverPhoto;
  }
}
