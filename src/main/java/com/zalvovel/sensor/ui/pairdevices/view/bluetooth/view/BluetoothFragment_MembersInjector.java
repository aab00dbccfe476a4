/*
 * Fills three fields of an existing BluetoothFragment: a PairingViewModel factory, a HomeViewModel
 * factory and the logged-in user cache. Each field has its own provider, kept from construction
 * and read only inside injectMembers, and its own static setter that writes the field directly.
 * The two factory providers differ only in their type argument, so callers must pass arguments to
 * create in the order pairing, home, cache.
 */
package com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.PairingViewModel;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothFragment_MembersInjector implements MembersInjector<BluetoothFragment> {
  /**
   * Backs the viewModelFactory field; the home factory goes to viewModelFactoryHome through the
   * separate provider below.
   */
  private final Provider<ViewModelFactory<PairingViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryHomeProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public BluetoothFragment_MembersInjector(
      Provider<ViewModelFactory<PairingViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryHomeProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryHomeProvider = viewModelFactoryHomeProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<BluetoothFragment> create(
      Provider<ViewModelFactory<PairingViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryHomeProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new BluetoothFragment_MembersInjector(viewModelFactoryProvider, viewModelFactoryHomeProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(BluetoothFragment instance) {
    // Fields are set in the order pairing factory, home factory, cache; a throw from an earlier
    // provider leaves the later fields untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModelFactoryHome(instance, viewModelFactoryHomeProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactory(BluetoothFragment instance,
      ViewModelFactory<PairingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets only the home factory field; the other two fields stay as they are.
   */
  public static void injectViewModelFactoryHome(BluetoothFragment instance,
      ViewModelFactory<HomeViewModel> viewModelFactoryHome) {
    instance.viewModelFactoryHome = viewModelFactoryHome;
  }

  public static void injectLoggedInUserCache(BluetoothFragment instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
