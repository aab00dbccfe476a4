/*
 * Fills the view model factory and logged-in user cache fields of an existing
 * ChangePasswordActivity through Dagger's MembersInjector contract. The constructor or create only
 * stores two providers. injectMembers then asks each provider for a value and hands it to a static
 * setter that writes the activity's field directly.
 */
package com.zalvovel.sensor.ui.changedpassword.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Nothing is checked or read back: a null from a provider is stored as is, and a null instance
 * fails with NullPointerException at the first field write.
 */
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new ChangePasswordActivity_MembersInjector(viewModelFactoryProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // The factory is assigned before the cache, so if the cache provider throws, the activity is
    // left with only the factory set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactory(ChangePasswordActivity instance,
      ViewModelFactory<AuthenticationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoggedInUserCache(ChangePasswordActivity instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
