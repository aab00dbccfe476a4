/*
 * Supplies a NotificationRepository by asking NotificationModule to wrap a
 * NotificationRetrofitAPI. The constructor and create only store the module and the provider. The
 * work happens in get, which resolves the API and calls the static provideNotificationRepository.
 */
package com.zalvovel.sensor.api.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
	private final NotificationModule module;

	private final Provider<NotificationRetrofitAPI> notificationRetrofitAPIProvider;

	public NotificationModule_ProvideNotificationRepositoryFactory(NotificationModule module,
			Provider<NotificationRetrofitAPI> notificationRetrofitAPIProvider) {
		this.module = module;
		this.notificationRetrofitAPIProvider = notificationRetrofitAPIProvider;
	}

	@Override
	public NotificationRepository get() {
		// The API provider is resolved on every call, and the module method runs again each time.
		return provideNotificationRepository(module, notificationRetrofitAPIProvider.get());
	}

	public static NotificationModule_ProvideNotificationRepositoryFactory create(
			NotificationModule module,
			Provider<NotificationRetrofitAPI> notificationRetrofitAPIProvider) {
		return new NotificationModule_ProvideNotificationRepositoryFactory(module, notificationRetrofitAPIProvider);
	}

	public static NotificationRepository provideNotificationRepository(
			NotificationModule instance, NotificationRetrofitAPI notificationRetrofitAPI) {
		// A null repository from the module raises NullPointerException here.
		return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(notificationRetrofitAPI));
	}
}
