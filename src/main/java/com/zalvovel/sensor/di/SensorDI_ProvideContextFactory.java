/*
 * Dagger factory for Context: get delegates to the static provideContext, which asks the SensorDI
 * module anew on every call and rejects a null result with a NullPointerException through
 * checkNotNullFromProvides.
 */
package com.zalvovel.sensor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorDI_ProvideContextFactory implements Factory<Context> {
  private final SensorDI module;

  public SensorDI_ProvideContextFactory(SensorDI module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SensorDI_ProvideContextFactory create(SensorDI module) {
    return new SensorDI_ProvideContextFactory(module);
  }

  public static Context provideContext(SensorDI instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
