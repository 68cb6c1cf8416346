/*
 * Wires the network stack behind MalApiService from one MalApiModule, in this order: context,
 * cache directory, HTTP cache, logging interceptor, OkHttpClient, then the service. Each step is a
 * provider that pulls its inputs from providers built before it, so the first provideMalApiService
 * call walks the chain back to the context. Every provider is wrapped in DoubleCheck, which makes
 * each object a per-component singleton shared by all later requests.
 */
package com.project.toko.core.di.component;

import android.content.Context;

import com.project.toko.core.di.module.MalApiModule;
import com.project.toko.core.di.module.MalApiModule_ProvideCacheDirectoryFactory;
import com.project.toko.core.di.module.MalApiModule_ProvideCacheFactory;
import com.project.toko.core.di.module.MalApiModule_ProvideContextFactory;
import com.project.toko.core.di.module.MalApiModule_ProvideHttpClientFactory;
import com.project.toko.core.di.module.MalApiModule_ProvideLoggingInterceptorFactory;
import com.project.toko.core.di.module.MalApiModule_ProvideMalApiServiceFactory;
import com.project.toko.core.repository.MalApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DaggerMalApiComponent {
  private DaggerMalApiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MalApiModule malApiModule;

    private Builder() {
    }

    public Builder malApiModule(MalApiModule malApiModule) {
      this.malApiModule = Preconditions.checkNotNull(malApiModule);
      return this;
    }

    public MalApiComponent build() {
      // There is no default module, so malApiModule must be called before build or build throws.
      Preconditions.checkBuilderRequirement(malApiModule, MalApiModule.class);
      return new MalApiComponentImpl(malApiModule);
    }
  }

  private static final class MalApiComponentImpl implements MalApiComponent {
    private final MalApiComponentImpl malApiComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<File> provideCacheDirectoryProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<MalApiService> provideMalApiServiceProvider;

    private MalApiComponentImpl(MalApiModule malApiModuleParam) {
      initialize(malApiModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MalApiModule malApiModuleParam) {
      // Assignment order matters because each provider is passed into the next factory's create,
      // so a provider must be set before the one that depends on it.
      this.provideContextProvider = DoubleCheck.provider(MalApiModule_ProvideContextFactory.create(malApiModuleParam));
      // The cache directory depends on the context provider, and both it and the cache are
      // resolved only when the client is first needed.
      this.provideCacheDirectoryProvider = DoubleCheck.provider(MalApiModule_ProvideCacheDirectoryFactory.create(malApiModuleParam, provideContextProvider));
      this.provideCacheProvider = DoubleCheck.provider(MalApiModule_ProvideCacheFactory.create(malApiModuleParam, provideCacheDirectoryProvider));
      // The logging interceptor has no inputs, so it stands apart from the context, directory and
      // cache chain.
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(MalApiModule_ProvideLoggingInterceptorFactory.create(malApiModuleParam));
      // The client joins both branches; for example, two provideMalApiService calls yield the same
      // service wrapping the same client, cache and interceptor.
      this.provideHttpClientProvider = DoubleCheck.provider(MalApiModule_ProvideHttpClientFactory.create(malApiModuleParam, provideCacheProvider, provideLoggingInterceptorProvider));
      this.provideMalApiServiceProvider = DoubleCheck.provider(MalApiModule_ProvideMalApiServiceFactory.create(malApiModuleParam, provideHttpClientProvider));
    }

    @Override
    public MalApiService provideMalApiService() {
      // The first call builds the whole chain, and later calls return the cached service.
      return provideMalApiServiceProvider.get();
    }
  }
}
