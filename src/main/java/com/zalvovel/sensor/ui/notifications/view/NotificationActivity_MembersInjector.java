/*
 * Fills an existing NotificationActivity's NotificationViewModel factory and logged-in user cache
 * fields. create and the constructor only keep the two providers, and no values are fetched until
 * injectMembers runs. Each run calls get once on each provider and passes the result to the
 * matching static setter.
 */
package com.zalvovel.sensor.ui.notifications.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.notifications.viewmodel.NotificationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public NotificationActivity_MembersInjector(
      Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new NotificationActivity_MembersInjector(viewModelFactoryProvider, loggedInUserCacheProvider);
  }

  /**
   * Each call fetches fresh values from the providers, so injecting the same activity twice
   * overwrites both fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(NotificationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  /**
   * Writes the field with no null check; a null instance throws NullPointerException here.
   */
  public static void injectViewModelFactory(NotificationActivity instance,
      ViewModelFactory<NotificationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoggedInUserCache(NotificationActivity instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
