/*
 * Supplies Application objects through a Factory whose get builds a new Application on every call,
 * while create always returns one shared factory instance.
 */
package com.project.toko.core.di;

import dagger.internal.Factory;

public final class Application_Factory implements Factory<Application> {
  @Override
  public Application get() {
    return newInstance();
  }

  public static Application_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Application newInstance() {
    return new Application();
  }

  /**
   * The holder class is initialized by the JVM on first access, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final Application_Factory INSTANCE = new Application_Factory();
  }
}
