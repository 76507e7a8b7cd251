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
  private final Provider<ApiService> remoteRepositoryProvider;

  public PeoplePresenterMembersInjector(Provider<ApiService> remoteRepositoryProvider) {  
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static MembersInjector<PeoplePresenter> create(
      Provider<ApiService> remoteRepositoryProvider) {  
      return new PeoplePresenterMembersInjector(remoteRepositoryProvider);
  }

  @Override
  public void injectMembers(PeoplePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepository = remoteRepositoryProvider.get();
  }

  public static void injectRemoteRepository(
      PeoplePresenter instance, Provider<ApiService> remoteRepositoryProvider) {  
    instance.remoteRepository = remoteRepositoryProvider.get();
  }
}
