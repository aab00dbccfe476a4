/*
 * Creates NotificationViewModel instances from a NotificationRepository supplied through a
 * provider, delegating the actual construction to the module's provideNotificationViewModel.
 */
package com.zalvovel.sensor.api;

import com.zalvovel.sensor.api.notification.NotificationRepository;
import com.zalvovel.sensor.ui.notifications.viewmodel.NotificationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorViewModelProvider_ProvideNotificationViewModelFactory implements Factory<NotificationViewModel> {
  private final SensorViewModelProvider module;

  /**
   * Held unresolved, so the repository is only requested when get() runs, not when the factory is
   * built.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SensorViewModelProvider_ProvideNotificationViewModelFactory(
      SensorViewModelProvider module,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    return provideNotificationViewModel(module, notificationRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two arguments in the same order and
   * doing nothing else.
   */
  public static SensorViewModelProvider_ProvideNotificationViewModelFactory create(
      SensorViewModelProvider module,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SensorViewModelProvider_ProvideNotificationViewModelFactory(module, notificationRepositoryProvider);
  }

  public static NotificationViewModel provideNotificationViewModel(SensorViewModelProvider instance,
      NotificationRepository notificationRepository) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationViewModel(notificationRepository));
  }
}
