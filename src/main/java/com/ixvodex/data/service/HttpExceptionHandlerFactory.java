/*
 * Supplies a new HttpExceptionHandler on each get, running the stored members injector on it so
 * its context field is set before use. Nothing is cached, so every caller receives its own
 * instance.
 */
package com.ixvodex.data.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HttpExceptionHandlerFactory implements Factory<HttpExceptionHandler> {
  private final MembersInjector<HttpExceptionHandler> httpExceptionHandlerMembersInjector;

  public HttpExceptionHandlerFactory(
      MembersInjector<HttpExceptionHandler> httpExceptionHandlerMembersInjector) {
    // Java assert only runs with assertions enabled, so normally a null injector is not caught
    // here.
    assert httpExceptionHandlerMembersInjector != null;
    this.httpExceptionHandlerMembersInjector = httpExceptionHandlerMembersInjector;
  }

  @Override
  public HttpExceptionHandler get() {
    // A fresh handler is built per call, then its fields are injected.
    return MembersInjectors.injectMembers(
        httpExceptionHandlerMembersInjector, new HttpExceptionHandler());
  }

  public static Factory<HttpExceptionHandler> create(
      MembersInjector<HttpExceptionHandler> httpExceptionHandlerMembersInjector) {
    return new HttpExceptionHandlerFactory(httpExceptionHandlerMembersInjector);
  }
}
