/*
 * Produces the cache directory File by passing a Context, taken from the injected provider, to
 * MalApiModule.provideCacheDirectory. Because the context is fetched at each get, the MalApi
 * component only computes the directory when the HTTP cache is first needed.
 */
package com.project.toko.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class MalApiModule_ProvideCacheDirectoryFactory implements Factory<File> {
  private final MalApiModule module;

  private final Provider<Context> contextProvider;

  public MalApiModule_ProvideCacheDirectoryFactory(MalApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The context lookup happens here rather than in the constructor, so the provider can be wired
    // before it is able to supply values.
    return provideCacheDirectory(module, contextProvider.get());
  }

  public static MalApiModule_ProvideCacheDirectoryFactory create(MalApiModule module,
      Provider<Context> contextProvider) {
    return new MalApiModule_ProvideCacheDirectoryFactory(module, contextProvider);
  }

  public static File provideCacheDirectory(MalApiModule instance, Context context) {
    // A null directory from the module throws here instead of failing later inside the cache.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDirectory(context));
  }
}
