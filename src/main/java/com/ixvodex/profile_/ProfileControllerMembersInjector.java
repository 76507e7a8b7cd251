/*
 * Dagger members injector that sets a ProfileController's remoteRepositoryApi and
 * httpExceptionHandler from two providers. ProfileControllerFactory passes each newly built
 * controller through injectMembers, which asks each provider for one value per call. The static
 * helpers set one field each and do no null check on the instance.
 */
package com.ixvodex.profile_;

import com.ixvodex.data.service.ApiService;
import com.ixvodex.data.service.HttpExceptionHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileControllerMembersInjector implements MembersInjector<ProfileController> {
  private final Provider<ApiService> remoteRepositoryApiProvider;

  private final Provider<HttpExceptionHandler> httpExceptionHandlerProvider;

  public ProfileControllerMembersInjector(
      Provider<ApiService> remoteRepositoryApiProvider,
      Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
    // null provider is kept and surfaces as a NullPointerException at injection time.
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
    assert httpExceptionHandlerProvider != null;
    this.httpExceptionHandlerProvider = httpExceptionHandlerProvider;
  }

  public static MembersInjector<ProfileController> create(
      Provider<ApiService> remoteRepositoryApiProvider,
      Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    return new ProfileControllerMembersInjector(remoteRepositoryApiProvider, httpExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(ProfileController instance) {
    // A null controller is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
    instance.httpExceptionHandler = httpExceptionHandlerProvider.get();
  }

  /**
   * Sets only remoteRepositoryApi; a null instance fails on the assignment with no custom message.
   */
  public static void injectRemoteRepositoryApi(ProfileController instance,
      Provider<ApiService> remoteRepositoryApiProvider) {
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }

  public static void injectHttpExceptionHandler(ProfileController instance,
      Provider<HttpExceptionHandler> httpExceptionHandlerProvider) {
    instance.httpExceptionHandler = httpExceptionHandlerProvider.get();
  }
}
