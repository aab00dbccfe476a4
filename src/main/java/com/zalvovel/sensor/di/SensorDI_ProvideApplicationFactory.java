/*
 * Dagger factory supplying the Application from a SensorDI module. get and the static
 * provideApplication both call the module's provideApplication each time with no caching, and
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.zalvovel.sensor.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorDI_ProvideApplicationFactory implements Factory<Application> {
  private final SensorDI module;

  public SensorDI_ProvideApplicationFactory(SensorDI module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static SensorDI_ProvideApplicationFactory create(SensorDI module) {
    return new SensorDI_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(SensorDI instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
