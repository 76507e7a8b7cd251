package com.ixvodex.login;

import com.facebook.CallbackManager;
import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's injected fields from providers. getActivityComponent().inject in onCreate
 * must run before any of them is used.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<FirebaseAuth> mAuthProvider;

  private final Provider<CallbackManager> mCallbackManagerProvider;

  private final Provider<LoginController> loginControllerProvider;

  /**
   * Parameter order is callback manager, auth, controller, unlike the field order; create keeps
   * the same order. The assert checks run only when assertions are enabled.
   */
  public LoginActivity_MembersInjector(
      Provider<CallbackManager> mCallbackManagerProvider,
      Provider<FirebaseAuth> mAuthProvider,
      Provider<LoginController> loginControllerProvider) {
    assert mCallbackManagerProvider != null;
    this.mCallbackManagerProvider = mCallbackManagerProvider;
    assert mAuthProvider != null;
    this.mAuthProvider = mAuthProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<CallbackManager> mCallbackManagerProvider,
      Provider<FirebaseAuth> mAuthProvider,
      Provider<LoginController> loginControllerProvider) {
    return new LoginActivity_MembersInjector(
        mCallbackManagerProvider, mAuthProvider, loginControllerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes one get() per injection; whether instances are shared depends on the
    // provider's scope.
    instance.callbackManager = mCallbackManagerProvider.get();
    instance.auth = mAuthProvider.get();
    instance.loginController = loginControllerProvider.get();
  }

  /**
   * Single-field injectors set one member without touching the others.
   */
  public static void injectMCallbackManager(
      LoginActivity instance, Provider<CallbackManager> mCallbackManagerProvider) {
    instance.callbackManager = mCallbackManagerProvider.get();
  }

  public static void injectMAuth(LoginActivity instance, Provider<FirebaseAuth> mAuthProvider) {
    instance.auth = mAuthProvider.get();
  }

  public static void injectLoginController(
      LoginActivity instance, Provider<LoginController> loginControllerProvider) {
    instance.loginController = loginControllerProvider.get();
  }
}
