/*
 * Fills an existing WiFiNetworkDialog's HomeViewModel factory and logged-in user cache fields
 * through Dagger's MembersInjector contract. The stored providers are asked for values only inside
 * injectMembers. Each value goes to a static setter that assigns the dialog's field directly.
 */
package com.zalvovel.sensor.ui.pairdevices;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiFiNetworkDialog_MembersInjector implements MembersInjector<WiFiNetworkDialog> {
  private final Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public WiFiNetworkDialog_MembersInjector(
      Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<WiFiNetworkDialog> create(
      Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new WiFiNetworkDialog_MembersInjector(viewModelFactoryProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(WiFiNetworkDialog instance) {
    // The factory is set first, then the cache; if the factory provider throws, the cache line is
    // never reached and that field stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  /**
   * The dialog's field must be visible from this package, since this is a plain field assignment
   * rather than a setter call.
   */
  public static void injectViewModelFactory(WiFiNetworkDialog instance,
      ViewModelFactory<HomeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoggedInUserCache(WiFiNetworkDialog instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
