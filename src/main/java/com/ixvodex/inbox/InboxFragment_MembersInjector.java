/*
 * Fills the three injected fields of InboxFragment from Dagger providers. The constructor keeps
 * one provider per field. Each injectMembers call then asks every provider for a value, so whether
 * the fragment gets a shared or a fresh object depends on the provider. The static inject methods
 * set a single field from a provider passed in.
 */
package com.ixvodex.inbox;

import com.ixvodex.data.service.ApiService;
import com.ixvodex.main.MainController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<InboxController> controllerProvider;
  private final Provider<MainController> mainControllerProvider;
  private final Provider<ApiService> remoteRepositoryApiProvider;

  public InboxFragment_MembersInjector(Provider<InboxController> controllerProvider,
      Provider<MainController> mainControllerProvider,
      Provider<ApiService> remoteRepositoryApiProvider) {  
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored and fails later with a NullPointerException on get.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert mainControllerProvider != null;
    this.mainControllerProvider = mainControllerProvider;
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
  }

  public static MembersInjector<InboxFragment> create(Provider<InboxController> controllerProvider,
      Provider<MainController> mainControllerProvider,
      Provider<ApiService> remoteRepositoryApiProvider) {  
    return new InboxFragment_MembersInjector(
        controllerProvider, mainControllerProvider, remoteRepositoryApiProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // InboxFragment reads controller straight after injection in onCreateView, so this field must
    // be set by then.
    instance.controller = controllerProvider.get();
    instance.mainController = mainControllerProvider.get();
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }

  public static void injectController(InboxFragment instance, Provider<InboxController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectMainController(InboxFragment instance, Provider<MainController> mainControllerProvider) {
    instance.mainController = mainControllerProvider.get();
  }

  public static void injectRemoteRepositoryApi(InboxFragment instance, Provider<ApiService> remoteRepositoryApiProvider) {
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }
}
