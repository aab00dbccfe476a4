/*
 * Assembles PeripheralsViewModel instances from a LoggedInUserCache and a PeripheralsRepository,
 * each supplied by its own provider, through the module's providePeripheralsViewModel. The
 * constructor and create only record the module and the two providers; all resolution happens
 * inside get().
 */
package com.zalvovel.sensor.api;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.api.peripherals.PeripheralsRepository;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorViewModelProvider_ProvidePeripheralsViewModelFactory implements Factory<PeripheralsViewModel> {
  private final SensorViewModelProvider module;

  /**
   * In the constructor and create the user-cache provider comes before the repository provider,
   * matching the module method's parameter order; both have different types, so a swap would not
   * compile.
   */
  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  private final Provider<PeripheralsRepository> peripheralsRepositoryProvider;

  public SensorViewModelProvider_ProvidePeripheralsViewModelFactory(SensorViewModelProvider module,
      Provider<LoggedInUserCache> loggedInUserCacheProvider,
      Provider<PeripheralsRepository> peripheralsRepositoryProvider) {
    this.module = module;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
    this.peripheralsRepositoryProvider = peripheralsRepositoryProvider;
  }

  @Override
  public PeripheralsViewModel get() {
    // Both providers are queried on each call, cache first and repository second, then the module
    // builds the view model.
    return providePeripheralsViewModel(module, loggedInUserCacheProvider.get(), peripheralsRepositoryProvider.get());
  }

  public static SensorViewModelProvider_ProvidePeripheralsViewModelFactory create(
      SensorViewModelProvider module, Provider<LoggedInUserCache> loggedInUserCacheProvider,
      Provider<PeripheralsRepository> peripheralsRepositoryProvider) {
    return new SensorViewModelProvider_ProvidePeripheralsViewModelFactory(module, loggedInUserCacheProvider, peripheralsRepositoryProvider);
  }

  public static PeripheralsViewModel providePeripheralsViewModel(SensorViewModelProvider instance,
      LoggedInUserCache loggedInUserCache, PeripheralsRepository peripheralsRepository) {
    // A null view model from the module is not passed on but raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePeripheralsViewModel(loggedInUserCache, peripheralsRepository));
  }
}
