/*
 * Fills an existing PairDevicesFragment's HomeViewModel factory and logged-in user cache fields.
 * The two providers kept at construction are read only when injectMembers runs, and each result is
 * passed to a static setter. The same fields can also be set by hand through those setters without
 * any provider.
 */
package com.zalvovel.sensor.ui.pairdevices.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairDevicesFragment_MembersInjector implements MembersInjector<PairDevicesFragment> {
  private final Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public PairDevicesFragment_MembersInjector(
      Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<PairDevicesFragment> create(
      Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new PairDevicesFragment_MembersInjector(viewModelFactoryProvider, loggedInUserCacheProvider);
  }

  /**
   * The fragment must already exist: this fills fields on it rather than creating it, so code that
   * reads the fields before this call sees their earlier values.
   */
  @Override
  public void injectMembers(PairDevicesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactory(PairDevicesFragment instance,
      ViewModelFactory<HomeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the value as given, null included.
   */
  public static void injectLoggedInUserCache(PairDevicesFragment instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
