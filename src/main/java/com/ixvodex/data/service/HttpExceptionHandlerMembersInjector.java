/*
 * Fills HttpExceptionHandler's context field from a Provider of Context, either through
 * injectMembers on an instance or through the static injectContext helper. The context is fetched
 * from the provider at injection time, not when the injector is built.
 */
package com.ixvodex.data.service;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpExceptionHandlerMembersInjector
    implements MembersInjector<HttpExceptionHandler> {
  private final Provider<Context> contextProvider;

  public HttpExceptionHandlerMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<HttpExceptionHandler> create(Provider<Context> contextProvider) {
    return new HttpExceptionHandlerMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(HttpExceptionHandler instance) {
    // A null instance fails fast with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * The static form writes the field directly, without the null check injectMembers does.
   */
  public static void injectContext(
      HttpExceptionHandler instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
