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
  private final MembersInjector<PeoplePresenter> peoplePresenterMembersInjector;

  public PeoplePresenterFactory(MembersInjector<PeoplePresenter> peoplePresenterMembersInjector) {  
    assert peoplePresenterMembersInjector != null;
    this.peoplePresenterMembersInjector = peoplePresenterMembersInjector;
  }

  @Override
  public PeoplePresenter get() {  
    return MembersInjectors.injectMembers(
        peoplePresenterMembersInjector, new PeoplePresenter());  }

  public static Factory<PeoplePresenter> create(
      MembersInjector<PeoplePresenter> peoplePresenterMembersInjector) {
    return new PeoplePresenterFactory(peoplePresenterMembersInjector);
  }
}
