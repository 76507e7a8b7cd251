package com.ixvodex.people.browser;

import com.ixvodex.main.MainController;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated({
    "dagger.internal.codegen.ComponentProcessor",
    "dagger.internal.codegen.MembersInjectorGenerator"
})
public final class PeopleFragmentMembersInjector implements MembersInjector<PeopleFragment> {
  private final Provider<PeoplePresenter> presenterProvider;
  private final Provider<MainController> mainControllerProvider;

  public PeopleFragmentMembersInjector(
      Provider<PeoplePresenter> presenterProvider,
      Provider<MainController> mainControllerProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mainControllerProvider != null;
    this.mainControllerProvider = mainControllerProvider;
  }

  public static MembersInjector<PeopleFragment> create(
      Provider<PeoplePresenter> presenterProvider,
      Provider<MainController> mainControllerProvider) {  
      return new PeopleFragmentMembersInjector(presenterProvider, mainControllerProvider);
  }

  @Override
  public void injectMembers(PeopleFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.mainController = mainControllerProvider.get();
  }

  public static void injectMainController(
      PeopleFragment instance, Provider<MainController> mainControllerProvider) {  
    instance.mainController = mainControllerProvider.get();
  }
}
