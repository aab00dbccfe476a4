/*
 * Implements Dagger's MembersInjector for SensorReportFragment. It populates
 * viewModelFactorySensor from a ViewModelFactory<SensorViewModel> provider and loggedInUserCache
 * from a LoggedInUserCache provider. Both providers are captured by create or the constructor.
 * injectMembers calls get() on each once per invocation and delegates the write to the static
 * setters. The setters assign the fragment's fields directly, so those fields cannot be private.
 */
package com.zalvovel.sensor.ui.reports.view.sensorreport;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorReportFragment_MembersInjector implements MembersInjector<SensorReportFragment> {
  private final Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public SensorReportFragment_MembersInjector(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactorySensorProvider = viewModelFactorySensorProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<SensorReportFragment> create(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new SensorReportFragment_MembersInjector(viewModelFactorySensorProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(SensorReportFragment instance) {
    // The factory is set before the cache. If the first get() throws, the second field is not
    // reached.
    injectViewModelFactorySensor(instance, viewModelFactorySensorProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactorySensor(SensorReportFragment instance,
      ViewModelFactory<SensorViewModel> viewModelFactorySensor) {
    // No null check is made, so a null factory simply replaces the current value.
    instance.viewModelFactorySensor = viewModelFactorySensor;
  }

  public static void injectLoggedInUserCache(SensorReportFragment instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
