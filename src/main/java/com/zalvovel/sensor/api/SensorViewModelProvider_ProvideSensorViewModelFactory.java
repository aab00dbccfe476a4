/*
 * Builds SensorViewModel instances from three dependencies, a LoggedInUserCache, a
 * SensorRepository and a ReportsRepository, each fetched from its own provider and passed to the
 * module's provideSensorViewModel. The ReportsRepository is the same type the reports view model
 * factory takes, but whether both get one shared instance depends on how those providers are
 * bound, not on code here. Construction only stores references; every get() call resolves all
 * three again.
 */
package com.zalvovel.sensor.api;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.api.reports.ReportsRepository;
import com.zalvovel.sensor.api.sensor.SensorRepository;
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorViewModelProvider_ProvideSensorViewModelFactory implements Factory<SensorViewModel> {
  private final SensorViewModelProvider module;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  private final Provider<SensorRepository> sensorRepositoryProvider;

  private final Provider<ReportsRepository> reportsRepositoryProvider;

  public SensorViewModelProvider_ProvideSensorViewModelFactory(SensorViewModelProvider module,
      Provider<LoggedInUserCache> loggedInUserCacheProvider,
      Provider<SensorRepository> sensorRepositoryProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    this.module = module;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
    this.sensorRepositoryProvider = sensorRepositoryProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public SensorViewModel get() {
    // Arguments are evaluated left to right, so the user cache is fetched first and the reports
    // repository last; an exception from one provider skips the rest.
    return provideSensorViewModel(module, loggedInUserCacheProvider.get(), sensorRepositoryProvider.get(), reportsRepositoryProvider.get());
  }

  public static SensorViewModelProvider_ProvideSensorViewModelFactory create(
      SensorViewModelProvider module, Provider<LoggedInUserCache> loggedInUserCacheProvider,
      Provider<SensorRepository> sensorRepositoryProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    return new SensorViewModelProvider_ProvideSensorViewModelFactory(module, loggedInUserCacheProvider, sensorRepositoryProvider, reportsRepositoryProvider);
  }

  public static SensorViewModel provideSensorViewModel(SensorViewModelProvider instance,
      LoggedInUserCache loggedInUserCache, SensorRepository sensorRepository,
      ReportsRepository reportsRepository) {
    // A null from the module surfaces as NullPointerException here rather than later in the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSensorViewModel(loggedInUserCache, sensorRepository, reportsRepository));
  }
}
