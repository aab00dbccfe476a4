/*
 * Sets the logged-in user cache field of an existing MainActivity by taking one value from its
 * provider on each injectMembers call and writing it straight into the field.
 */
package com.zalvovel.sensor.ui.main.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public MainActivity_MembersInjector(Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new MainActivity_MembersInjector(loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  /**
   * Can be called without a provider to set the field by hand; the field must be visible from this
   * package for the direct write to compile.
   */
  public static void injectLoggedInUserCache(MainActivity instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
