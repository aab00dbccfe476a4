/*
 * Supplies a DeviceRepository by having the DeviceModule combine a LoggedInUserCache and a
 * DeviceRetrofitAPI. Unlike the authentication repository factory, the cache is the first argument
 * and the API the second. That order is kept through the constructor, create and the module call.
 */
package com.zalvovel.sensor.api.device;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
	private final DeviceModule module;

	private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

	private final Provider<DeviceRetrofitAPI> deviceRetrofitAPIProvider;

	public DeviceModule_ProvideDeviceRepositoryFactory(DeviceModule module,
			Provider<LoggedInUserCache> loggedInUserCacheProvider,
			Provider<DeviceRetrofitAPI> deviceRetrofitAPIProvider) {
		this.module = module;
		this.loggedInUserCacheProvider = loggedInUserCacheProvider;
		this.deviceRetrofitAPIProvider = deviceRetrofitAPIProvider;
	}

	@Override
	public DeviceRepository get() {
		// The cache provider is resolved before the API provider. Each get() call resolves both
		// again and calls the module anew.
		return provideDeviceRepository(module, loggedInUserCacheProvider.get(), deviceRetrofitAPIProvider.get());
	}

	public static DeviceModule_ProvideDeviceRepositoryFactory create(DeviceModule module,
			Provider<LoggedInUserCache> loggedInUserCacheProvider,
			Provider<DeviceRetrofitAPI> deviceRetrofitAPIProvider) {
		return new DeviceModule_ProvideDeviceRepositoryFactory(module, loggedInUserCacheProvider, deviceRetrofitAPIProvider);
	}

	public static DeviceRepository provideDeviceRepository(DeviceModule instance,
			LoggedInUserCache loggedInUserCache, DeviceRetrofitAPI deviceRetrofitAPI) {
		// A null result from the module is rejected with a NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(loggedInUserCache, deviceRetrofitAPI));
	}
}
