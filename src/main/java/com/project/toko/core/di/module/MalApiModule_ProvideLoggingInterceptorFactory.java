/*
 * Wraps MalApiModule.provideLoggingInterceptor as a Factory with no dependencies, giving the HTTP
 * client factory its interceptor, and asks the module again on each get.
 */
package com.project.toko.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class MalApiModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final MalApiModule module;

  public MalApiModule_ProvideLoggingInterceptorFactory(MalApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static MalApiModule_ProvideLoggingInterceptorFactory create(MalApiModule module) {
    return new MalApiModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(MalApiModule instance) {
    // Throws if the module returns null, so the client factory always receives an interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
