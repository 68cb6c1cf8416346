/*
 * Exposes ModifierModule.provideModifier as a Factory; get and the static provideModifier both
 * call the module once per request with no caching, and the modifier component uses the static
 * form directly.
 */
package com.project.toko.core.di.module;

import androidx.compose.ui.Modifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifierModule_ProvideModifierFactory implements Factory<Modifier> {
  private final ModifierModule module;

  public ModifierModule_ProvideModifierFactory(ModifierModule module) {
    this.module = module;
  }

  @Override
  public Modifier get() {
    return provideModifier(module);
  }

  public static ModifierModule_ProvideModifierFactory create(ModifierModule module) {
    return new ModifierModule_ProvideModifierFactory(module);
  }

  public static Modifier provideModifier(ModifierModule instance) {
    // Throws if the module returns null, so a Modifier is always returned.
    return Preconditions.checkNotNullFromProvides(instance.provideModifier());
  }
}
