/*
 * Builds a DatabaseComponent from a caller-supplied DatabaseModule and hands out one MainDb for
 * the component's lifetime. The builder must receive the module before build is called. The
 * component wraps the module's provideMainDb factory in a double-checked provider, so the first
 * provideDao call creates the database and later calls reuse it.
 */
package com.project.toko.core.di.component;

import com.project.toko.core.dao.MainDb;
import com.project.toko.core.di.module.DatabaseModule;
import com.project.toko.core.di.module.DatabaseModule_ProvideMainDbFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDatabaseComponent {
  private DaggerDatabaseComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public DatabaseComponent build() {
      // There is no default module to fall back on, so build throws if databaseModule was never
      // set.
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      return new DatabaseComponentImpl(databaseModule);
    }
  }

  private static final class DatabaseComponentImpl implements DatabaseComponent {
    private final DatabaseComponentImpl databaseComponentImpl = this;

    private Provider<MainDb> provideMainDbProvider;

    private DatabaseComponentImpl(DatabaseModule databaseModuleParam) {

      initialize(databaseModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DatabaseModule databaseModuleParam) {
      // DoubleCheck keeps the first MainDb returned, so each component holds one database
      // instance, while separate components each get their own.
      this.provideMainDbProvider = DoubleCheck.provider(DatabaseModule_ProvideMainDbFactory.create(databaseModuleParam));
    }

    @Override
    public MainDb provideDao() {
      // The first call triggers creation through the module, and every later call returns the
      // cached instance.
      return provideMainDbProvider.get();
    }
  }
}
