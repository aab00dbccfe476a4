/*
 * Turns a Retrofit instance into PeripheralsRetrofitAPI on request: get() fetches Retrofit from
 * its provider and passes it with the module to the static provider method.
 */
package com.zalvovel.sensor.api.peripherals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for PeripheralsRetrofitAPI, which the module builds from Retrofit.
 */
public final class PeripheralsModule_ProvidePeripheralsRetrofitAPIFactory implements Factory<PeripheralsRetrofitAPI> {
	private final PeripheralsModule module;

	private final Provider<Retrofit> retrofitProvider;

	public PeripheralsModule_ProvidePeripheralsRetrofitAPIFactory(PeripheralsModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public PeripheralsRetrofitAPI get() {
		// Retrofit is fetched and the module method rerun on every call; no result is kept here.
		return providePeripheralsRetrofitAPI(module, retrofitProvider.get());
	}

	public static PeripheralsModule_ProvidePeripheralsRetrofitAPIFactory create(
			PeripheralsModule module, Provider<Retrofit> retrofitProvider) {
		return new PeripheralsModule_ProvidePeripheralsRetrofitAPIFactory(module, retrofitProvider);
	}

	public static PeripheralsRetrofitAPI providePeripheralsRetrofitAPI(PeripheralsModule instance,
			Retrofit retrofit) {
		// The module method's result is returned only when non-null; null throws
		// NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.providePeripheralsRetrofitAPI(retrofit));
	}
}
