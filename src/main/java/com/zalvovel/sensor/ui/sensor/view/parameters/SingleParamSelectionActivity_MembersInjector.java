/*
 * Fills the SensorViewModel factory field and the logged-in user cache field of a
 * SingleParamSelectionActivity, the same pair of dependencies the add-parameter screen receives.
 * The constructor stores both providers. injectMembers pulls one value from each provider per call
 * and writes them through the static setters in a fixed order, factory before cache. Nothing is
 * cached here, so two activities get the same objects only if the providers themselves return
 * shared instances.
 */
package com.zalvovel.sensor.ui.sensor.view.parameters;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleParamSelectionActivity_MembersInjector implements MembersInjector<SingleParamSelectionActivity> {
  private final Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public SingleParamSelectionActivity_MembersInjector(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactorySensorProvider = viewModelFactorySensorProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<SingleParamSelectionActivity> create(
      Provider<ViewModelFactory<SensorViewModel>> viewModelFactorySensorProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new SingleParamSelectionActivity_MembersInjector(viewModelFactorySensorProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(SingleParamSelectionActivity instance) {
    injectViewModelFactorySensor(instance, viewModelFactorySensorProvider.get());
    // This runs after the factory is set, so a provider that throws here leaves the activity with
    // the factory filled but the cache field unchanged.
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactorySensor(SingleParamSelectionActivity instance,
      ViewModelFactory<SensorViewModel> viewModelFactorySensor) {
    instance.viewModelFactorySensor = viewModelFactorySensor;
  }

  public static void injectLoggedInUserCache(SingleParamSelectionActivity instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
