package com.ixvodex.photo.facebook;

/**
 * Gson model of one size of a photo; source is its URL.
 */
public class FacebookImage {
  String source;

  public String getSource() {
    return source;
  }
}
