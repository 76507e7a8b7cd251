/*
 * Fills a MainController's injected API service and HTTP exception handler from the providers
 * passed in. injectMembers sets both fields in one call, while the two static helpers each set one
 * field from a provider the caller supplies. Each injection calls get on the provider again, so
 * sharing between controllers depends on how those providers are scoped.
 */
package com.ixvodex.main;

import com.ixvodex.data.service.ApiService;
import com.ixvodex.data.service.HttpExceptionHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainControllerMembersInjector implements MembersInjector<MainController> {
  private final Provider<ApiService> remoteRepositoryApiProvider;
  private final Provider<HttpExceptionHandler> httpExceptionHandlerProvider;

  public MainControllerMembersInjector(
      Provider<ApiService> remoteRepositoryApiProvider,
      Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
    assert httpExceptionHandlerProvider != null;
    this.httpExceptionHandlerProvider = httpExceptionHandlerProvider;
  }

  public static MembersInjector<MainController> create(
      Provider<ApiService> remoteRepositoryApiProvider,
      Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    return new MainControllerMembersInjector(remoteRepositoryApiProvider, httpExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(MainController instance) {
    // A null target fails here with a NullPointerException and its message, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
    instance.httpExceptionHandler = httpExceptionHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does no null check, so a null instance fails at the field
   * write.
   */
  public static void injectRemoteRepositoryApi(
      MainController instance, Provider<ApiService> remoteRepositoryApiProvider) {
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }

  public static void injectHttpExceptionHandler(
      MainController instance, Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    instance.httpExceptionHandler = httpExceptionHandlerProvider.get();
  }
}
