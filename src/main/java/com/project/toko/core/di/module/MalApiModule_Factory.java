/*
 * Creates MalApiModule instances from an Application supplied through a Provider. get fetches the
 * Application and constructs a new module on each call, while newInstance lets callers that
 * already hold an Application skip the provider.
 */
package com.project.toko.core.di.module;

import com.project.toko.core.di.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MalApiModule_Factory implements Factory<MalApiModule> {
  private final Provider<Application> applicationProvider;

  public MalApiModule_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MalApiModule get() {
    // The Application is read from the provider at each get rather than at construction, so it is
    // resolved lazily.
    return newInstance(applicationProvider.get());
  }

  public static MalApiModule_Factory create(Provider<Application> applicationProvider) {
    return new MalApiModule_Factory(applicationProvider);
  }

  public static MalApiModule newInstance(Application application) {
    return new MalApiModule(application);
  }
}
