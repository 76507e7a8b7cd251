package com.ixvodex.photo.facebook;

/**
 * A friend shown in the mutual friends list: name and picture URL.
 */
public class FacebookFriend {
  String name;

  String imageUrl;

  public String getName() {
    return name;
  }

  public String getImageUrl() {
    return imageUrl;
  }
}
