/*
 * Implements Dagger's MembersInjector for ExternalDeviceActivity. It keeps one
 * ViewModelFactory<PeripheralsViewModel> provider and, on each injectMembers call, writes that
 * provider's value into the activity's viewModelFactoryPeripheral field, which therefore must not
 * be private.
 */
package com.zalvovel.sensor.ui.sensor.view;

import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalDeviceActivity_MembersInjector implements MembersInjector<ExternalDeviceActivity> {
  private final Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider;

  public ExternalDeviceActivity_MembersInjector(
      Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider) {
    this.viewModelFactoryPeripheralProvider = viewModelFactoryPeripheralProvider;
  }

  public static MembersInjector<ExternalDeviceActivity> create(
      Provider<ViewModelFactory<PeripheralsViewModel>> viewModelFactoryPeripheralProvider) {
    return new ExternalDeviceActivity_MembersInjector(viewModelFactoryPeripheralProvider);
  }

  @Override
  public void injectMembers(ExternalDeviceActivity instance) {
    // get() runs on every call, so a second injection replaces the field with a new result.
    injectViewModelFactoryPeripheral(instance, viewModelFactoryPeripheralProvider.get());
  }

  public static void injectViewModelFactoryPeripheral(ExternalDeviceActivity instance,
      ViewModelFactory<PeripheralsViewModel> viewModelFactoryPeripheral) {
    // No null check; the argument is assigned as is.
    instance.viewModelFactoryPeripheral = viewModelFactoryPeripheral;
  }
}
