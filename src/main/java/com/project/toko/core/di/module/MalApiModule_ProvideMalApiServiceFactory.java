/*
 * Produces MalApiService, the end of the MalApi chain, by handing the OkHttpClient from its
 * provider to MalApiModule.provideMalApiService. Because the client is resolved at get, the
 * directory, cache, interceptor and client are built only when the service is first requested.
 */
package com.project.toko.core.di.module;

import com.project.toko.core.repository.MalApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MalApiModule_ProvideMalApiServiceFactory implements Factory<MalApiService> {
  private final MalApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public MalApiModule_ProvideMalApiServiceFactory(MalApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MalApiService get() {
    // Without caching in the surrounding provider, each get would ask the module for a new
    // service.
    return provideMalApiService(module, okHttpClientProvider.get());
  }

  public static MalApiModule_ProvideMalApiServiceFactory create(MalApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MalApiModule_ProvideMalApiServiceFactory(module, okHttpClientProvider);
  }

  public static MalApiService provideMalApiService(MalApiModule instance,
      OkHttpClient okHttpClient) {
    // A null service throws here rather than being returned to provideMalApiService callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMalApiService(okHttpClient));
  }
}
