/*
 * Produces PairingViewModel objects: get() takes an RxBleManager from its provider and passes it
 * to the module's providePairingViewModel, repeating both steps on every call.
 */
package com.zalvovel.sensor.api;

import com.zalvovel.sensor.api.rxble.RxBleManager;
import com.zalvovel.sensor.base.PairingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorViewModelProvider_ProvidePairingViewModelFactory implements Factory<PairingViewModel> {
  private final SensorViewModelProvider module;

  private final Provider<RxBleManager> rxBleManagerProvider;

  public SensorViewModelProvider_ProvidePairingViewModelFactory(SensorViewModelProvider module,
      Provider<RxBleManager> rxBleManagerProvider) {
    this.module = module;
    this.rxBleManagerProvider = rxBleManagerProvider;
  }

  @Override
  public PairingViewModel get() {
    // No result is kept; two get() calls mean two provider lookups and two module calls.
    return providePairingViewModel(module, rxBleManagerProvider.get());
  }

  public static SensorViewModelProvider_ProvidePairingViewModelFactory create(
      SensorViewModelProvider module, Provider<RxBleManager> rxBleManagerProvider) {
    return new SensorViewModelProvider_ProvidePairingViewModelFactory(module, rxBleManagerProvider);
  }

  /**
   * Usable without a provider when an RxBleManager is already in hand; a null from the module
   * causes a NullPointerException.
   */
  public static PairingViewModel providePairingViewModel(SensorViewModelProvider instance,
      RxBleManager rxBleManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePairingViewModel(rxBleManager));
  }
}
