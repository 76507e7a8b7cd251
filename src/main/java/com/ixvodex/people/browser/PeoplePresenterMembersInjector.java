package com.ixvodex.people.browser;

import com.ixvodex.data.service.ApiService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated({
    "dagger.internal.codegen.ComponentProcessor",
    "dagger.internal.codegen.MembersInjectorGenerator"
})
public final class PeoplePresenterMembersInjector implements MembersInjector<PeoplePresenter> {
  private final Provider<ApiService> remoteRepositoryApiProvider;

  public PeoplePresenterMembersInjector(Provider<ApiService> remoteRepositoryApiProvider) {  
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
  }

  public static MembersInjector<PeoplePresenter> create(
      Provider<ApiService> remoteRepositoryApiProvider) {  
      return new PeoplePresenterMembersInjector(remoteRepositoryApiProvider);
  }

  @Override
  public void injectMembers(PeoplePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepository = remoteRepositoryApiProvider.get();
  }

  public static void injectRemoteRepositoryApi(
      PeoplePresenter instance, Provider<ApiService> remoteRepositoryApiProvider) {  
    instance.remoteRepository = remoteRepositoryApiProvider.get();
  }
}
