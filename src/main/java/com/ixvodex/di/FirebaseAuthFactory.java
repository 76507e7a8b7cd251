/*
 * Wraps AppModule.providerFirebaseAuth as a provider; each get() asks the module again, which
 * returns the default FirebaseAuth instance, and a null result raises NullPointerException with
 * the message shown.
 */
package com.ixvodex.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final AppModule module;

  public FirebaseAuthFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {  
    return Preconditions.checkNotNull(
        module.providerFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAuth> create(AppModule module) {  
    return new FirebaseAuthFactory(module);
  }
}
