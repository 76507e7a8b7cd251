/*
 * Gson model for the album list response, which maps the JSON "data" array to albumList.
 */
package com.ixvodex.photo.facebook;

import java.util.List;

public class FacebookAlbumResponse {
  @com.google.gson.annotations.SerializedName("data")
  List<FacebookAlbum> albumList;

  public List<FacebookAlbum> getFacebookAlbumList() {
    return albumList;
  }

  public void setFacebookAlbumList(List<FacebookAlbum> albumList) {
    this.albumList = albumList;
  }
}
