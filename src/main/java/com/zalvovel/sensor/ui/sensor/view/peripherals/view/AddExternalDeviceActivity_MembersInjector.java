/*
 * Gives an AddExternalDeviceActivity its factory for PeripheralsViewModel, the only dependency it
 * receives here. The injector keeps a single Provider. On each injectMembers call it takes one
 * value from that provider and stores it in the activity's field via the static setter, which can
 * also be called on its own.
 */
package com.zalvovel.sensor.ui.sensor.view.peripherals.view;

import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExternalDeviceActivity_MembersInjector implements MembersInjector<AddExternalDeviceActivity> {
  private final Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider;

  public AddExternalDeviceActivity_MembersInjector(
      Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider) {
    this.viewModelFactoryPeripheralProvider = viewModelFactoryPeripheralProvider;
  }

  public static MembersInjector<AddExternalDeviceActivity> create(
      Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider) {
    return new AddExternalDeviceActivity_MembersInjector(viewModelFactoryPeripheralProvider);
  }

  @Override
  public void injectMembers(AddExternalDeviceActivity instance) {
    // Calling this again on the same activity replaces the field with whatever the provider
    // returns next.
    injectViewModelFactoryPeripheral(instance, viewModelFactoryPeripheralProvider.get());
  }

  public static void injectViewModelFactoryPeripheral(AddExternalDeviceActivity instance,
      ViewModelFactory<PeripheralsViewModel> viewModelFactoryPeripheral) {
    instance.viewModelFactoryPeripheral = viewModelFactoryPeripheral;
  }
}
