/*
 * Implements Dagger's MembersInjector for SensorFragment. It fills viewModelFactorySensor from a
 * ViewModelFactory<SensorViewModel> provider and loggedInUserCache from a LoggedInUserCache
 * provider. Both providers are stored at construction. injectMembers reads each one per call and
 * passes the value to a static setter. The setter assigns the fragment's field directly, so those
 * fields must not be private.
 */
package com.zalvovel.sensor.ui.sensor.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorFragment_MembersInjector implements MembersInjector<SensorFragment> {
  private final Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public SensorFragment_MembersInjector(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactorySensorProvider = viewModelFactorySensorProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<SensorFragment> create(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new SensorFragment_MembersInjector(viewModelFactorySensorProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(SensorFragment instance) {
    // The factory is assigned first. If its provider throws, the cache provider is never called
    // and the cache field keeps its previous value.
    injectViewModelFactorySensor(instance, viewModelFactorySensorProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactorySensor(SensorFragment instance,
      ViewModelFactory<SensorViewModel> viewModelFactorySensor) {
    // No null check is made before storing the factory.
    instance.viewModelFactorySensor = viewModelFactorySensor;
  }

  public static void injectLoggedInUserCache(SensorFragment instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
