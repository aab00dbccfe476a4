/*
 * Supplies a TransmitterRepository by handing a TransmitterRetrofitAPI to
 * TransmitterModule.provideTransmitterRepository. Its one dependency comes through a provider,
 * which get resolves on each call before delegating to the static method. That method adds a
 * non-null check on the module's result.
 */
package com.zalvovel.sensor.api.local;

import com.zalvovel.sensor.api.local.model.TransmitterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransmitterModule_ProvideTransmitterRepositoryFactory implements Factory<TransmitterRepository> {
	private final TransmitterModule module;

	private final Provider<TransmitterRetrofitAPI> transmitterRetrofitAPIProvider;

	public TransmitterModule_ProvideTransmitterRepositoryFactory(TransmitterModule module,
			Provider<TransmitterRetrofitAPI> transmitterRetrofitAPIProvider) {
		this.module = module;
		this.transmitterRetrofitAPIProvider = transmitterRetrofitAPIProvider;
	}

	@Override
	public TransmitterRepository get() {
		// No instance is kept here, so every call yields whatever the module returns for that
		// call's API object.
		return provideTransmitterRepository(module, transmitterRetrofitAPIProvider.get());
	}

	public static TransmitterModule_ProvideTransmitterRepositoryFactory create(
			TransmitterModule module, Provider<TransmitterRetrofitAPI> transmitterRetrofitAPIProvider) {
		return new TransmitterModule_ProvideTransmitterRepositoryFactory(module, transmitterRetrofitAPIProvider);
	}

	public static TransmitterRepository provideTransmitterRepository(TransmitterModule instance,
			TransmitterRetrofitAPI transmitterRetrofitAPI) {
		// Throws NullPointerException if the module returns null.
		return Preconditions.checkNotNullFromProvides(instance.provideTransmitterRepository(transmitterRetrofitAPI));
	}
}
