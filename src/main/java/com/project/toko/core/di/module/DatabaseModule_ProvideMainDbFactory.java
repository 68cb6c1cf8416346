/*
 * Adapts DatabaseModule.provideMainDb to the Factory interface, calling the module on every get.
 * Callers that need a single database must wrap it, as the database component does with
 * DoubleCheck.
 */
package com.project.toko.core.di.module;

import com.project.toko.core.dao.MainDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideMainDbFactory implements Factory<MainDb> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideMainDbFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public MainDb get() {
    return provideMainDb(module);
  }

  public static DatabaseModule_ProvideMainDbFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideMainDbFactory(module);
  }

  public static MainDb provideMainDb(DatabaseModule instance) {
    // Throws if the module returns null, so a null database never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDb());
  }
}
