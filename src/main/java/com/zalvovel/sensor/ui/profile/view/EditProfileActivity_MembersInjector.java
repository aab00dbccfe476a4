/*
 * Fills an existing EditProfileActivity's AuthenticationViewModel factory and logged-in user cache
 * fields. Unlike the profile activity injector, it puts the factory in a field named
 * viewModelFactoryAuthentication, so the provider and setter carry that name too. injectMembers
 * reads each provider once per call and routes the result through the matching static setter.
 */
package com.zalvovel.sensor.ui.profile.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryAuthenticationProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public EditProfileActivity_MembersInjector(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryAuthenticationProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryAuthenticationProvider = viewModelFactoryAuthenticationProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryAuthenticationProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new EditProfileActivity_MembersInjector(viewModelFactoryAuthenticationProvider, loggedInUserCacheProvider);
  }

  /**
   * The factory is set before the cache, so a failing factory provider leaves the cache field as
   * it was.
   */
  @Override
  public void injectMembers(EditProfileActivity instance) {
    injectViewModelFactoryAuthentication(instance, viewModelFactoryAuthenticationProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  /**
   * Assigns directly with no null check on either argument; a null instance throws
   * NullPointerException.
   */
  public static void injectViewModelFactoryAuthentication(EditProfileActivity instance,
      ViewModelFactory<AuthenticationViewModel> viewModelFactoryAuthentication) {
    instance.viewModelFactoryAuthentication = viewModelFactoryAuthentication;
  }

  public static void injectLoggedInUserCache(EditProfileActivity instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
