/*
 * Implements Dagger's MembersInjector for EditSensorDetailsActivity and fills three fields on the
 * activity. viewModelFactorySensor comes from a ViewModelFactory<SensorViewModel> provider,
 * viewModelFactoryPeripheral from a ViewModelFactory<PeripheralsViewModel> provider, and
 * loggedInUserCache from a LoggedInUserCache provider. The providers are stored once by create or
 * the constructor. injectMembers pulls one value from each and passes it to the matching static
 * setter. Each setter assigns the field directly, which requires the field not to be private. Each
 * setter can also be called on its own.
 */
package com.zalvovel.sensor.ui.sensor.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel;
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSensorDetailsActivity_MembersInjector implements MembersInjector<EditSensorDetailsActivity> {
  private final Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider;

  private final Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public EditSensorDetailsActivity_MembersInjector(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactorySensorProvider = viewModelFactorySensorProvider;
    this.viewModelFactoryPeripheralProvider = viewModelFactoryPeripheralProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<EditSensorDetailsActivity> create(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new EditSensorDetailsActivity_MembersInjector(viewModelFactorySensorProvider, viewModelFactoryPeripheralProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(EditSensorDetailsActivity instance) {
    // Fields are filled in the order sensor factory, peripheral factory, user cache. If a provider
    // throws partway, the fields before it are already set and those after it keep their old
    // values. Repeating the call overwrites all three with fresh provider results.
    injectViewModelFactorySensor(instance, viewModelFactorySensorProvider.get());
    injectViewModelFactoryPeripheral(instance, viewModelFactoryPeripheralProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactorySensor(EditSensorDetailsActivity instance,
      ViewModelFactory<SensorViewModel> viewModelFactorySensor) {
    // Stores the argument as given, with no null check.
    instance.viewModelFactorySensor = viewModelFactorySensor;
  }

  public static void injectViewModelFactoryPeripheral(EditSensorDetailsActivity instance,
      ViewModelFactory<PeripheralsViewModel> viewModelFactoryPeripheral) {
    // Sets only the peripheral factory and leaves the other two fields alone.
    instance.viewModelFactoryPeripheral = viewModelFactoryPeripheral;
  }

  public static void injectLoggedInUserCache(EditSensorDetailsActivity instance,
      LoggedInUserCache loggedInUserCache) {
    // A null cache is accepted and overwrites any existing value.
    instance.loggedInUserCache = loggedInUserCache;
  }
}
