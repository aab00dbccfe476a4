/*
 * Fills an existing ProfileActivity's AuthenticationViewModel factory and logged-in user cache
 * fields. The providers passed to create are kept and read only when injectMembers runs, once per
 * provider per call. Each value goes through a static setter that writes the activity's field
 * directly.
 */
package com.zalvovel.sensor.ui.profile.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public ProfileActivity_MembersInjector(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new ProfileActivity_MembersInjector(viewModelFactoryProvider, loggedInUserCacheProvider);
  }

  /**
   * Calling this again re-reads both providers and overwrites both fields.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  /**
   * The activity's field must be reachable from this package for the plain assignment to compile;
   * the value, null included, is stored as given.
   */
  public static void injectViewModelFactory(ProfileActivity instance,
      ViewModelFactory<AuthenticationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoggedInUserCache(ProfileActivity instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
