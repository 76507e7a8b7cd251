/*
 * Dagger factory for OkHttpClient: each get takes an HttpLoggingInterceptor from its provider and
 * passes it to RemoteRepositoryModule.createOkHttpClient. ProvideApiServiceFactory can consume its
 * output through a Provider<OkHttpClient>. A null client from the module is rejected with a
 * NullPointerException. The static proxy calls the module directly and skips that check.
 */
package com.ixvodex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RemoteRepositoryModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ProvideOkHttpClientFactory(
      RemoteRepositoryModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Java assert only checks for null when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is requested from its provider on each get, so a new client is built per
    // call unless scoping elsewhere caches it.
    return Preconditions.checkNotNull(
        module.createOkHttpClient(loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      RemoteRepositoryModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ProvideOkHttpClientFactory(module, loggingInterceptorProvider);
  }

  /** Proxies {@link RemoteRepositoryModule#createOkHttpClient(HttpLoggingInterceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      RemoteRepositoryModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return instance.createOkHttpClient(loggingInterceptor);
  }
}
