package com.ixvodex.profile_;

import com.ixvodex.data.service.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills ProfileActivity's controller and API fields from providers. Injection must finish before
 * the activity reads either field.
 */
public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<ApiService> remoteRepositoryApiProvider;

  public ProfileActivityMembersInjector(
      Provider<ProfileController> profileControllerProvider,
      Provider<ApiService> remoteRepositoryApiProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at the first injectMembers call.
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfileController> profileControllerProvider,
      Provider<ApiService> remoteRepositoryApiProvider) {
    return new ProfileActivityMembersInjector(profileControllerProvider, remoteRepositoryApiProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the provider's scoping decides whether activities share
    // one instance.
    instance.presenter = profileControllerProvider.get();
    instance.apiService = remoteRepositoryApiProvider.get();
  }

  /**
   * These single-field helpers skip the null check, so a null instance throws
   * NullPointerException.
   */
  public static void injectProfileController(ProfileActivity instance,
      Provider<ProfileController> profileControllerProvider) {
    instance.presenter = profileControllerProvider.get();
  }

  public static void injectRemoteRepositoryApi(ProfileActivity instance,
      Provider<ApiService> remoteRepositoryApiProvider) {
    instance.apiService = remoteRepositoryApiProvider.get();
  }
}
