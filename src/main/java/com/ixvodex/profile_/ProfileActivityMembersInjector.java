/*
 * Dagger members injector that fills a ProfileActivity's presenter and apiService fields from two
 * providers. injectMembers asks each provider for one value per call, so whether an activity gets
 * a shared or a fresh instance depends on how those providers are scoped. The two static helpers
 * each set a single field and skip the null check.
 */
package com.ixvodex.profile_;

import com.ixvodex.data.service.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileController> presenterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ProfileActivityMembersInjector(
      Provider<ProfileController> presenterProvider,
      Provider<ApiService> apiServiceProvider) {
    // These asserts only check anything when assertions are enabled; otherwise a null provider is
    // stored and fails later at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfileController> presenterProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ProfileActivityMembersInjector(presenterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null target is rejected before either provider is queried, so no provider get call happens
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Sets only the presenter field; a null instance throws NullPointerException on the assignment
   * rather than the message above.
   */
  public static void injectPresenter(ProfileActivity instance,
      Provider<ProfileController> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectApiService(ProfileActivity instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
