/*
 * Exposes RemoteRepositoryModule.createLoggingInterceptor as a provider; every get() builds a new
 * interceptor at HEADERS level and rejects null with NullPointerException. The factory has to
 * share the module's package because that method is package-private.
 */
package com.ixvodex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RemoteRepositoryModule module;

  public LoggingInterceptorFactory(RemoteRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {  
    return Preconditions.checkNotNull(
        module.createLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(RemoteRepositoryModule module) {  
    return new LoggingInterceptorFactory(module);
  }

  /** Proxies {@link RemoteRepositoryModule#createLoggingInterceptor()}. */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(RemoteRepositoryModule instance) {  
    // Unlike get(), returns the module's result without the null check.
    return instance.createLoggingInterceptor();
  }
}
