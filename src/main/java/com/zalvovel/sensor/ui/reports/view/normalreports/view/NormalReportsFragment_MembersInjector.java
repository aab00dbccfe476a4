/*
 * Implements Dagger's MembersInjector for NormalReportsFragment. It sets viewModelFactorySensor
 * from a ViewModelFactory<SensorViewModel> provider and loggedInUserCache from a LoggedInUserCache
 * provider. The providers are fixed at construction through create or the constructor. Each
 * injectMembers call asks both providers for a value and routes it through the matching static
 * setter, which assigns the fragment's field directly. Those fields must therefore not be private.
 */
package com.zalvovel.sensor.ui.reports.view.normalreports.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalReportsFragment_MembersInjector implements MembersInjector<NormalReportsFragment> {
  private final Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public NormalReportsFragment_MembersInjector(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactorySensorProvider = viewModelFactorySensorProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<NormalReportsFragment> create(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new NormalReportsFragment_MembersInjector(viewModelFactorySensorProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(NormalReportsFragment instance) {
    // The sensor factory is read and assigned first. If its provider throws, the cache provider is
    // never consulted and the cache field stays unchanged.
    injectViewModelFactorySensor(instance, viewModelFactorySensorProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactorySensor(NormalReportsFragment instance,
      ViewModelFactory<SensorViewModel> viewModelFactorySensor) {
    // The argument is stored without a null check.
    instance.viewModelFactorySensor = viewModelFactorySensor;
  }

  public static void injectLoggedInUserCache(NormalReportsFragment instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
