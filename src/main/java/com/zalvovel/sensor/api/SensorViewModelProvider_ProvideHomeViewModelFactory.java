/*
 * Supplies HomeViewModel objects by resolving a TransmitterRepository from its provider on every
 * get() and passing it to the module's provideHomeViewModel; construction only stores the module
 * and the provider.
 */
package com.zalvovel.sensor.api;

import com.zalvovel.sensor.api.local.model.TransmitterRepository;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorViewModelProvider_ProvideHomeViewModelFactory implements Factory<HomeViewModel> {
  private final SensorViewModelProvider module;

  private final Provider<TransmitterRepository> transmitterRepositoryProvider;

  public SensorViewModelProvider_ProvideHomeViewModelFactory(SensorViewModelProvider module,
      Provider<TransmitterRepository> transmitterRepositoryProvider) {
    this.module = module;
    this.transmitterRepositoryProvider = transmitterRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call fetches the repository anew and invokes the module again, so whether callers share
    // one HomeViewModel depends on the provider and the module, not on this factory.
    return provideHomeViewModel(module, transmitterRepositoryProvider.get());
  }

  public static SensorViewModelProvider_ProvideHomeViewModelFactory create(
      SensorViewModelProvider module,
      Provider<TransmitterRepository> transmitterRepositoryProvider) {
    return new SensorViewModelProvider_ProvideHomeViewModelFactory(module, transmitterRepositoryProvider);
  }

  public static HomeViewModel provideHomeViewModel(SensorViewModelProvider instance,
      TransmitterRepository transmitterRepository) {
    // A null from the module is rejected with NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeViewModel(transmitterRepository));
  }
}
