/*
 * Supplies SensorRetrofitAPI for injection: get() resolves Retrofit from its provider and passes
 * it, with the module, to the static method that builds the API.
 */
package com.zalvovel.sensor.api.sensor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for SensorRetrofitAPI, which the module builds from Retrofit.
 */
public final class SensorModule_ProvideSensorRetrofitAPIFactory implements Factory<SensorRetrofitAPI> {
	private final SensorModule module;

	private final Provider<Retrofit> retrofitProvider;

	public SensorModule_ProvideSensorRetrofitAPIFactory(SensorModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public SensorRetrofitAPI get() {
		// Each call resolves Retrofit again and reruns the module method; no API is kept here.
		return provideSensorRetrofitAPI(module, retrofitProvider.get());
	}

	public static SensorModule_ProvideSensorRetrofitAPIFactory create(
			SensorModule module, Provider<Retrofit> retrofitProvider) {
		return new SensorModule_ProvideSensorRetrofitAPIFactory(module, retrofitProvider);
	}

	public static SensorRetrofitAPI provideSensorRetrofitAPI(SensorModule instance,
			Retrofit retrofit) {
		// A null from the module method throws NullPointerException instead of being returned.
		return Preconditions.checkNotNullFromProvides(instance.provideSensorRetrofitAPI(retrofit));
	}
}
