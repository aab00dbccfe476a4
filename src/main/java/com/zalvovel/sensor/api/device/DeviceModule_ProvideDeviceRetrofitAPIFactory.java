/*
 * Supplies a DeviceRetrofitAPI by passing the Retrofit instance from its provider to
 * DeviceModule.provideDeviceRetrofitAPI. The get method resolves Retrofit on each call, and the
 * static method wraps the module's result in a null check.
 */
package com.zalvovel.sensor.api.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeviceModule_ProvideDeviceRetrofitAPIFactory implements Factory<DeviceRetrofitAPI> {
	private final DeviceModule module;

	private final Provider<Retrofit> retrofitProvider;

	public DeviceModule_ProvideDeviceRetrofitAPIFactory(DeviceModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public DeviceRetrofitAPI get() {
		return provideDeviceRetrofitAPI(module, retrofitProvider.get());
	}

	public static DeviceModule_ProvideDeviceRetrofitAPIFactory create(DeviceModule module,
			Provider<Retrofit> retrofitProvider) {
		return new DeviceModule_ProvideDeviceRetrofitAPIFactory(module, retrofitProvider);
	}

	public static DeviceRetrofitAPI provideDeviceRetrofitAPI(DeviceModule instance,
			Retrofit retrofit) {
		// A null result from the module throws NullPointerException instead of being returned.
		return Preconditions.checkNotNullFromProvides(instance.provideDeviceRetrofitAPI(retrofit));
	}
}
