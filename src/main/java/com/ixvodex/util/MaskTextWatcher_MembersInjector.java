/*
 * Sets the textFormatterHelper field of a MaskTextWatcher from a provider; the factory runs this
 * on each watcher it builds. Each injection asks the provider again, so whether watchers share one
 * helper depends on that provider.
 */
package com.ixvodex.util;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MaskTextWatcher_MembersInjector implements MembersInjector<MaskTextWatcher> {
  private final Provider<TextFormatterHelper> textFormatterHelperProvider;

  public MaskTextWatcher_MembersInjector(
      Provider<TextFormatterHelper> textFormatterHelperProvider) {
    assert textFormatterHelperProvider != null;
    this.textFormatterHelperProvider = textFormatterHelperProvider;
  }

  public static MembersInjector<MaskTextWatcher> create(
      Provider<TextFormatterHelper> textFormatterHelperProvider) {
    return new MaskTextWatcher_MembersInjector(textFormatterHelperProvider);
  }

  @Override
  public void injectMembers(MaskTextWatcher instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.textFormatterHelper = textFormatterHelperProvider.get();
  }

  /**
   * Static form that injects one instance from the given provider instead of the stored one.
   */
  public static void injectTextFormatterHelper(
      MaskTextWatcher instance, Provider<TextFormatterHelper> textFormatterHelperProvider) {
    instance.textFormatterHelper = textFormatterHelperProvider.get();
  }
}
