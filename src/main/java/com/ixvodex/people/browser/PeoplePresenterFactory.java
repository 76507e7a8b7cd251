package com.ixvodex.people.browser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.annotation.Generated;

@Generated({
    "dagger.internal.codegen.ComponentProcessor",
    "dagger.internal.codegen.MembersInjectorGenerator"
})
public final class PeoplePresenterFactory implements Factory<PeoplePresenter> {
  private final MembersInjector<PeoplePresenter> peopleControllerMembersInjector;

  public PeoplePresenterFactory(MembersInjector<PeoplePresenter> peopleControllerMembersInjector) {  
    assert peopleControllerMembersInjector != null;
    this.peopleControllerMembersInjector = peopleControllerMembersInjector;
  }

  @Override
  public PeoplePresenter get() {  
    return MembersInjectors.injectMembers(
        peopleControllerMembersInjector, new PeoplePresenter());  }

  public static Factory<PeoplePresenter> create(
      MembersInjector<PeoplePresenter> peopleControllerMembersInjector) {
    return new PeoplePresenterFactory(peopleControllerMembersInjector);
  }
}
