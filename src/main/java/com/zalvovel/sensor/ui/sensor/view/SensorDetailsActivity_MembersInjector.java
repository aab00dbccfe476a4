/*
 * Implements Dagger's MembersInjector for SensorDetailsActivity, setting three fields that must
 * not be private. viewModelFactorySensor comes from a ViewModelFactory<SensorViewModel> provider,
 * viewModelFactoryPeripheral from a ViewModelFactory<PeripheralsViewModel> provider, and
 * loggedInUserCache from a LoggedInUserCache provider. create or the constructor captures the
 * three providers. Every injectMembers call asks each provider for a value and hands it to the
 * corresponding static setter. The setters are public, so a single field can be set without going
 * through the providers.
 */
package com.zalvovel.sensor.ui.sensor.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel;
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorDetailsActivity_MembersInjector implements MembersInjector<SensorDetailsActivity> {
  private final Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider;

  private final Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public SensorDetailsActivity_MembersInjector(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactorySensorProvider = viewModelFactorySensorProvider;
    this.viewModelFactoryPeripheralProvider = viewModelFactoryPeripheralProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<SensorDetailsActivity> create(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new SensorDetailsActivity_MembersInjector(viewModelFactorySensorProvider, viewModelFactoryPeripheralProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(SensorDetailsActivity instance) {
    // Order is sensor factory, then peripheral factory, then user cache. An exception from any
    // provider stops the sequence, leaving earlier fields set and later ones unchanged. A repeat
    // call overwrites all three with new provider results.
    injectViewModelFactorySensor(instance, viewModelFactorySensorProvider.get());
    injectViewModelFactoryPeripheral(instance, viewModelFactoryPeripheralProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactorySensor(SensorDetailsActivity instance,
      ViewModelFactory<SensorViewModel> viewModelFactorySensor) {
    // The value is assigned without a null check.
    instance.viewModelFactorySensor = viewModelFactorySensor;
  }

  public static void injectViewModelFactoryPeripheral(SensorDetailsActivity instance,
      ViewModelFactory<PeripheralsViewModel> viewModelFactoryPeripheral) {
    // Touches only the peripheral factory field.
    instance.viewModelFactoryPeripheral = viewModelFactoryPeripheral;
  }

  public static void injectLoggedInUserCache(SensorDetailsActivity instance,
      LoggedInUserCache loggedInUserCache) {
    // Null is accepted and stored like any other value.
    instance.loggedInUserCache = loggedInUserCache;
  }
}
