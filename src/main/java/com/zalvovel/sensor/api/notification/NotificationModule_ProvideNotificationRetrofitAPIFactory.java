/*
 * Supplies a NotificationRetrofitAPI by passing the Retrofit instance from its provider to
 * NotificationModule.provideNotificationRetrofitAPI. The get method resolves Retrofit and
 * delegates to the static method, which can also be called directly.
 */
package com.zalvovel.sensor.api.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationModule_ProvideNotificationRetrofitAPIFactory implements Factory<NotificationRetrofitAPI> {
	private final NotificationModule module;

	private final Provider<Retrofit> retrofitProvider;

	public NotificationModule_ProvideNotificationRetrofitAPIFactory(NotificationModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public NotificationRetrofitAPI get() {
		// Retrofit is fetched from its provider on each call rather than held in a field.
		return provideNotificationRetrofitAPI(module, retrofitProvider.get());
	}

	public static NotificationModule_ProvideNotificationRetrofitAPIFactory create(
			NotificationModule module, Provider<Retrofit> retrofitProvider) {
		return new NotificationModule_ProvideNotificationRetrofitAPIFactory(module, retrofitProvider);
	}

	public static NotificationRetrofitAPI provideNotificationRetrofitAPI(NotificationModule instance,
			Retrofit retrofit) {
		// NullPointerException is thrown if the module returns null.
		return Preconditions.checkNotNullFromProvides(instance.provideNotificationRetrofitAPI(retrofit));
	}
}
