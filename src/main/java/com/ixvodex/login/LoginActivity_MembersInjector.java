/*
 * Fills the three @Inject fields of LoginActivity, callbackManager, auth and loginController, by
 * calling get on one Dagger Provider per field. injectMembers sets all three at once, and the
 * static inject methods each set a single field on a given instance.
 */
package com.ixvodex.login;

import com.facebook.CallbackManager;
import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<FirebaseAuth> authProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<LoginController> loginControllerProvider;

  public LoginActivity_MembersInjector(
      Provider<CallbackManager> callbackManagerProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<LoginController> loginControllerProvider) {
    // Java assert statements run only when assertions are enabled, so otherwise a null provider is
    // stored without any error.
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<CallbackManager> callbackManagerProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<LoginController> loginControllerProvider) {
    return new LoginActivity_MembersInjector(
        callbackManagerProvider, authProvider, loginControllerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injectMembers call, in the order callbackManager, auth,
    // loginController.
    instance.callbackManager = callbackManagerProvider.get();
    instance.auth = authProvider.get();
    instance.loginController = loginControllerProvider.get();
  }

  /**
   * Sets only callbackManager, leaving the other two fields untouched.
   */
  public static void injectCallbackManager(
      LoginActivity instance, Provider<CallbackManager> callbackManagerProvider) {
    instance.callbackManager = callbackManagerProvider.get();
  }

  public static void injectAuth(LoginActivity instance, Provider<FirebaseAuth> authProvider) {
    instance.auth = authProvider.get();
  }

  public static void injectLoginController(
      LoginActivity instance, Provider<LoginController> loginControllerProvider) {
    instance.loginController = loginControllerProvider.get();
  }
}
