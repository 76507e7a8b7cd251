/*
 * Fills a LoginController's injected API service and HTTP exception handler from the providers
 * passed in. injectMembers sets both fields in one call, while the two static helpers each set one
 * field from a provider the caller supplies. Every injection calls get on the provider again, so
 * whether controllers share an instance depends on how those providers are scoped.
 */
package com.ixvodex.login;

import com.ixvodex.data.service.ApiService;
import com.ixvodex.data.service.HttpExceptionHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginControllerMembersInjector implements MembersInjector<LoginController> {
  private final Provider<ApiService> remoteRepositoryApiProvider;
  private final Provider<HttpExceptionHandler> httpExceptionHandlerProvider;

  public LoginControllerMembersInjector(
      Provider<ApiService> remoteRepositoryApiProvider,
      Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
    assert httpExceptionHandlerProvider != null;
    this.httpExceptionHandlerProvider = httpExceptionHandlerProvider;
  }

  public static MembersInjector<LoginController> create(
      Provider<ApiService> remoteRepositoryApiProvider,
      Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    return new LoginControllerMembersInjector(remoteRepositoryApiProvider, httpExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(LoginController instance) {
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
  public static void injectRemoteRepositoryApi(LoginController instance,
      Provider<ApiService> remoteRepositoryApiProvider) {
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }

  public static void injectHttpExceptionHandler(LoginController instance,
      Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    instance.httpExceptionHandler = httpExceptionHandlerProvider.get();
  }
}
