/*
 * Turns the cache directory File into an OkHttp Cache via MalApiModule.provideCache, pulling the
 * directory from its provider at each get. In the MalApi wiring it sits between the directory
 * factory and the HTTP client factory.
 */
package com.project.toko.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class MalApiModule_ProvideCacheFactory implements Factory<Cache> {
  private final MalApiModule module;

  private final Provider<File> cacheDirectoryProvider;

  public MalApiModule_ProvideCacheFactory(MalApiModule module,
      Provider<File> cacheDirectoryProvider) {
    this.module = module;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  @Override
  public Cache get() {
    // Each get asks the module for a new Cache; the single shared cache comes from the DoubleCheck
    // wrapper in the component.
    return provideCache(module, cacheDirectoryProvider.get());
  }

  public static MalApiModule_ProvideCacheFactory create(MalApiModule module,
      Provider<File> cacheDirectoryProvider) {
    return new MalApiModule_ProvideCacheFactory(module, cacheDirectoryProvider);
  }

  public static Cache provideCache(MalApiModule instance, File cacheDirectory) {
    // A null from provideCache is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(cacheDirectory));
  }
}
