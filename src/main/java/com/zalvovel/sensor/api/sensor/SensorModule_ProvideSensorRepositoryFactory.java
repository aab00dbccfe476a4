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

	private final Provider<SensorRetrofitAPI> sensorRetrofitAPIProvider;

	public SensorModule_ProvideSensorRepositoryFactory(SensorModule module,
			Provider<LoggedInUserCache> loggedInUserCacheProvider,
			Provider<SensorRetrofitAPI> sensorRetrofitAPIProvider) {
		this.module = module;
		this.loggedInUserCacheProvider = loggedInUserCacheProvider;
		this.sensorRetrofitAPIProvider = sensorRetrofitAPIProvider;
	}

	@Override
	public SensorRepository get() {
		// Every call resolves both providers again, the cache before the API, and runs the module
		// method anew. This class keeps no built instance.
		return provideSensorRepository(module, loggedInUserCacheProvider.get(), sensorRetrofitAPIProvider.get());
	}

	public static SensorModule_ProvideSensorRepositoryFactory create(SensorModule module,
			Provider<LoggedInUserCache> loggedInUserCacheProvider,
			Provider<SensorRetrofitAPI> sensorRetrofitAPIProvider) {
		return new SensorModule_ProvideSensorRepositoryFactory(module, loggedInUserCacheProvider, sensorRetrofitAPIProvider);
	}

	/**
	 * Static form for callers that already hold both dependencies.
	 */
	public static SensorRepository provideSensorRepository(SensorModule instance,
			LoggedInUserCache loggedInUserCache, SensorRetrofitAPI sensorRetrofitAPI) {
		// A null from the module method makes checkNotNullFromProvides throw NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.provideSensorRepository(loggedInUserCache, sensorRetrofitAPI));
	}
}
