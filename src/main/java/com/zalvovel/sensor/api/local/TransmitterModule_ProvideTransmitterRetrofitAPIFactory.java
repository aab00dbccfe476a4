/*
 * Supplies a TransmitterRetrofitAPI built by TransmitterModule from a Retrofit instance. The get
 * method pulls Retrofit from its provider and calls the static provideTransmitterRetrofitAPI,
 * which can also be used with a module and a Retrofit instance supplied directly.
 */
package com.zalvovel.sensor.api.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransmitterModule_ProvideTransmitterRetrofitAPIFactory implements Factory<TransmitterRetrofitAPI> {
	private final TransmitterModule module;

	private final Provider<Retrofit> retrofitProvider;

	public TransmitterModule_ProvideTransmitterRetrofitAPIFactory(TransmitterModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public TransmitterRetrofitAPI get() {
		return provideTransmitterRetrofitAPI(module, retrofitProvider.get());
	}

	public static TransmitterModule_ProvideTransmitterRetrofitAPIFactory create(
			TransmitterModule module, Provider<Retrofit> retrofitProvider) {
		return new TransmitterModule_ProvideTransmitterRetrofitAPIFactory(module, retrofitProvider);
	}

	public static TransmitterRetrofitAPI provideTransmitterRetrofitAPI(TransmitterModule instance,
			Retrofit retrofit) {
		// The module's result passes through a null check that throws NullPointerException, so
		// this method never returns a null API.
		return Preconditions.checkNotNullFromProvides(instance.provideTransmitterRetrofitAPI(retrofit));
	}
}
