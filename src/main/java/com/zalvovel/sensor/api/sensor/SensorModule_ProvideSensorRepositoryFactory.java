package com.zalvovel.sensor.api.sensor;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for SensorRepository, built by the module from the logged-in user cache and the sensor
 * Retrofit API.
 */
public final class SensorModule_ProvideSensorRepositoryFactory implements Factory<SensorRepository> {
	private final SensorModule module;

	private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

	private final Provider<SensorRetrofitAPI> notificationRetrofitAPIProvider;

	public SensorModule_ProvideSensorRepositoryFactory(SensorModule module,
			Provider<LoggedInUserCache> loggedInUserCacheProvider,
			Provider<SensorRetrofitAPI> notificationRetrofitAPIProvider) {
		this.module = module;
		this.loggedInUserCacheProvider = loggedInUserCacheProvider;
		this.notificationRetrofitAPIProvider = notificationRetrofitAPIProvider;
	}

	@Override
	public SensorRepository get() {
		// Every call resolves both providers again, the cache before the API, and runs the module
		// method anew. This class keeps no built instance.
		return provideSensorRepository(module, loggedInUserCacheProvider.get(), notificationRetrofitAPIProvider.get());
	}

	public static SensorModule_ProvideSensorRepositoryFactory create(SensorModule module,
			Provider<LoggedInUserCache> loggedInUserCacheProvider,
			Provider<SensorRetrofitAPI> notificationRetrofitAPIProvider) {
		return new SensorModule_ProvideSensorRepositoryFactory(module, loggedInUserCacheProvider, notificationRetrofitAPIProvider);
	}

	/**
	 * Static form for callers that already hold both dependencies. The parameter name follows
	 * the module method, which calls the sensor API notificationRetrofitAPI.
	 */
	public static SensorRepository provideSensorRepository(SensorModule instance,
			LoggedInUserCache loggedInUserCache, SensorRetrofitAPI notificationRetrofitAPI) {
		// A null from the module method makes checkNotNullFromProvides throw NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.provideSensorRepository(loggedInUserCache, notificationRetrofitAPI));
	}
}
