/*
 * Dagger factory for TextFormatterHelper: create returns one shared factory, while get and
 * newTextFormatterHelper both build a new helper on every call.
 */
package com.ixvodex.util;

import dagger.internal.Factory;

public final class TextFormatterHelper_Factory implements Factory<TextFormatterHelper> {
  private static final TextFormatterHelper_Factory INSTANCE = new TextFormatterHelper_Factory();

  @Override
  public TextFormatterHelper get() {
    return new TextFormatterHelper();
  }

  public static Factory<TextFormatterHelper> create() {
    return INSTANCE;
  }

  public static TextFormatterHelper newTextFormatterHelper() {
    return new TextFormatterHelper();
  }
}
