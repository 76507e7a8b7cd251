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
  private final Provider<PeoplePresenter> controllerProvider;
  private final Provider<MainController> mainControllerProvider;

  public PeopleFragmentMembersInjector(
      Provider<PeoplePresenter> controllerProvider,
      Provider<MainController> mainControllerProvider) {  
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert mainControllerProvider != null;
    this.mainControllerProvider = mainControllerProvider;
  }

  public static MembersInjector<PeopleFragment> create(
      Provider<PeoplePresenter> controllerProvider,
      Provider<MainController> mainControllerProvider) {  
      return new PeopleFragmentMembersInjector(controllerProvider, mainControllerProvider);
  }

  @Override
  public void injectMembers(PeopleFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
    instance.mainComponent = mainControllerProvider.get();
  }

  public static void injectMainController(
      PeopleFragment instance, Provider<MainController> mainControllerProvider) {  
    instance.mainComponent = mainControllerProvider.get();
  }
}
