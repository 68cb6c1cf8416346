/*
 * Builds the OkHttpClient from two inputs, the Cache and the HttpLoggingInterceptor, each pulled
 * from its own provider and passed to MalApiModule.provideHttpClient. In the MalApi component it
 * joins the cache chain with the interceptor branch, and its result feeds the service factory.
 */
package com.project.toko.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class MalApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final MalApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public MalApiModule_ProvideHttpClientFactory(MalApiModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every get, cache first and then interceptor.
    // DoubleCheck-wrapped providers return the same objects each time, but this factory still asks
    // the module for a new client.
    return provideHttpClient(module, cacheProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static MalApiModule_ProvideHttpClientFactory create(MalApiModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new MalApiModule_ProvideHttpClientFactory(module, cacheProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(MalApiModule instance, Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client throws here before it can reach the service factory.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(cache, httpLoggingInterceptor));
  }
}
