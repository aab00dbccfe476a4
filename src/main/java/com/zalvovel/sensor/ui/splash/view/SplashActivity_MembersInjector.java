/*
 * Gives a SplashActivity the logged-in user cache and nothing else: the stored Provider is read on
 * each injectMembers call and its value is assigned to the activity's field through the static
 * setter.
 */
package com.zalvovel.sensor.ui.splash.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public SplashActivity_MembersInjector(Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new SplashActivity_MembersInjector(loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectLoggedInUserCache(SplashActivity instance,
      LoggedInUserCache loggedInUserCache) {
    // Assigns without checks, so a null from the provider is stored as is.
    instance.loggedInUserCache = loggedInUserCache;
  }
}
