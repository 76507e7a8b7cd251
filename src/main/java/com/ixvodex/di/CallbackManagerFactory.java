/*
 * Wraps AppModule.providerCallBackManager as a provider; each get() calls the module again, so
 * every injection gets a new CallbackManager, and a null result raises NullPointerException with
 * the message shown.
 */
package com.ixvodex.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbackManagerFactory implements Factory<CallbackManager> {
  private final AppModule module;

  public CallbackManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallbackManager get() {  
    return Preconditions.checkNotNull(
        module.providerCallBackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallbackManager> create(AppModule module) {  
    return new CallbackManagerFactory(module);
  }
}
