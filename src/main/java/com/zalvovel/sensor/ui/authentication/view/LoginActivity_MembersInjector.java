package com.zalvovel.sensor.ui.authentication.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects LoginActivity's two fields, the view model factory and the logged-in user cache, each
 * taken from its own Provider. injectMembers calls both static injectors in turn. The static
 * methods can also be called alone to set one field with a value obtained elsewhere.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public LoginActivity_MembersInjector(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider is queried once per call; whether it yields a shared or a new instance depends
    // on the binding behind it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory<AuthenticationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoggedInUserCache(LoginActivity instance,
      LoggedInUserCache loggedInUserCache) {
    // Plain assignment, so this compiles only because the field is non-private and visible in this
    // package.
    instance.loggedInUserCache = loggedInUserCache;
  }
}
