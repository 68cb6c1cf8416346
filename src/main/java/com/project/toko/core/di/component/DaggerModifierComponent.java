/*
 * Builds a ModifierComponent that hands out a Compose Modifier from a ModifierModule. Unlike the
 * other components here, it needs no setup, because build substitutes a new ModifierModule when
 * none was set. The component does not cache, so every providesModifier call asks the module
 * again.
 */
package com.project.toko.core.di.component;

import androidx.compose.ui.Modifier;

import com.project.toko.core.di.module.ModifierModule;
import com.project.toko.core.di.module.ModifierModule_ProvideModifierFactory;

import dagger.internal.Preconditions;

public final class DaggerModifierComponent {
  private DaggerModifierComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() using the default module.
   */
  public static ModifierComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private ModifierModule modifierModule;

    private Builder() {
    }

    public Builder modifierModule(ModifierModule modifierModule) {
      this.modifierModule = Preconditions.checkNotNull(modifierModule);
      return this;
    }

    public ModifierComponent build() {
      // A missing module is replaced by a default one rather than rejected, which is why create
      // works without arguments.
      if (modifierModule == null) {
        this.modifierModule = new ModifierModule();
      }
      return new ModifierComponentImpl(modifierModule);
    }
  }

  private static final class ModifierComponentImpl implements ModifierComponent {
    private final ModifierModule modifierModule;

    private final ModifierComponentImpl modifierComponentImpl = this;

    private ModifierComponentImpl(ModifierModule modifierModuleParam) {
      this.modifierModule = modifierModuleParam;
    }

    @Override
    public Modifier providesModifier() {
      // There is no provider or DoubleCheck here, so the module method runs on every call, and
      // whether instances repeat depends on the module.
      return ModifierModule_ProvideModifierFactory.provideModifier(modifierModule);
    }
  }
}
