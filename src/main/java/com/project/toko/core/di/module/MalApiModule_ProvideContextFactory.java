/*
 * Exposes MalApiModule.provideContext as a Factory with no inputs, forming the first link in the
 * MalApi chain that feeds the cache directory factory.
 */
package com.project.toko.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MalApiModule_ProvideContextFactory implements Factory<Context> {
  private final MalApiModule module;

  public MalApiModule_ProvideContextFactory(MalApiModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MalApiModule_ProvideContextFactory create(MalApiModule module) {
    return new MalApiModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MalApiModule instance) {
    // A null context throws here, so the directory lookup downstream never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
