/*
 * Builds AuthenticationViewModel instances by pulling an AuthenticationRepository, a
 * LoggedInUserCache and a NotificationRepository from their providers and handing them to the
 * module's provideAuthenticationViewModel. Construction and create only store the module and the
 * three providers, so nothing is fetched until get() runs. Each get() call asks all three
 * providers again and calls the module again; this class caches nothing.
 */
package com.zalvovel.sensor.api;

import com.zalvovel.sensor.api.authentication.AuthenticationRepository;
import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.api.notification.NotificationRepository;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorViewModelProvider_ProvideAuthenticationViewModelFactory implements Factory<AuthenticationViewModel> {
  /**
   * Module whose provideAuthenticationViewModel does the actual construction; any state it holds
   * is shared by every get() call.
   */
  private final SensorViewModelProvider module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SensorViewModelProvider_ProvideAuthenticationViewModelFactory(SensorViewModelProvider module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Java evaluates these arguments left to right, repository first, so an exception from an
    // earlier provider means the later ones are never asked.
    return provideAuthenticationViewModel(module, authenticationRepositoryProvider.get(), loggedInUserCacheProvider.get(), notificationRepositoryProvider.get());
  }

  public static SensorViewModelProvider_ProvideAuthenticationViewModelFactory create(
      SensorViewModelProvider module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SensorViewModelProvider_ProvideAuthenticationViewModelFactory(module, authenticationRepositoryProvider, loggedInUserCacheProvider, notificationRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold the three dependencies; a null from the module
   * raises NullPointerException via checkNotNullFromProvides instead of being returned.
   */
  public static AuthenticationViewModel provideAuthenticationViewModel(
      SensorViewModelProvider instance, AuthenticationRepository authenticationRepository,
      LoggedInUserCache loggedInUserCache, NotificationRepository notificationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationViewModel(authenticationRepository, loggedInUserCache, notificationRepository));
  }
}
