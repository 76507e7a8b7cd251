/*
 * Dagger factory for ApiService: each get takes an OkHttpClient from its provider and hands it to
 * RemoteRepositoryModule.createApiService. Whether clients or services are shared therefore
 * depends on the providers and scoping wired around this factory, not on the factory itself. A
 * null result from the module is rejected with a NullPointerException. The static proxy calls the
 * module directly without that check.
 */
package com.ixvodex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.ixvodex.data.service.ApiService;

import okhttp3.OkHttpClient;

public final class ProvideApiServiceFactory implements Factory<ApiService> {
  private final RemoteRepositoryModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideApiServiceFactory(
      RemoteRepositoryModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts only run when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createApiService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      RemoteRepositoryModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideApiServiceFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link RemoteRepositoryModule#createApiService(OkHttpClient)}. */
  public static ApiService proxyProvideApiService(
      RemoteRepositoryModule instance,
      OkHttpClient okHttpClient) {
    return instance.createApiService(okHttpClient);
  }
}
