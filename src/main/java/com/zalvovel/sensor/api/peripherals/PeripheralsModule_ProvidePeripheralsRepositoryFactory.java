/*
 * Wires PeripheralsRepository for dependency injection: get() pulls the API from its provider and
 * hands it to the module's provider method, which builds the repository.
 */
package com.zalvovel.sensor.api.peripherals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for PeripheralsRepository, whose only dependency is the peripherals Retrofit API.
 */
public final class PeripheralsModule_ProvidePeripheralsRepositoryFactory implements Factory<PeripheralsRepository> {
	private final PeripheralsModule module;

	private final Provider<PeripheralsRetrofitAPI> peripheralsRetrofitAPIProvider;

	public PeripheralsModule_ProvidePeripheralsRepositoryFactory(PeripheralsModule module,
			Provider<PeripheralsRetrofitAPI> peripheralsRetrofitAPIProvider) {
		this.module = module;
		this.peripheralsRetrofitAPIProvider = peripheralsRetrofitAPIProvider;
	}

	@Override
	public PeripheralsRepository get() {
		// Each call asks the provider again and runs the module method anew; this class holds no
		// built instance, so any reuse comes from the providers or the component.
		return providePeripheralsRepository(module, peripheralsRetrofitAPIProvider.get());
	}

	public static PeripheralsModule_ProvidePeripheralsRepositoryFactory create(
			PeripheralsModule module,
			Provider<PeripheralsRetrofitAPI> peripheralsRetrofitAPIProvider) {
		return new PeripheralsModule_ProvidePeripheralsRepositoryFactory(module, peripheralsRetrofitAPIProvider);
	}

	public static PeripheralsRepository providePeripheralsRepository(
			PeripheralsModule instance, PeripheralsRetrofitAPI peripheralsRetrofitAPI) {
		// A null from the module method makes checkNotNullFromProvides throw NullPointerException
		// rather than return it.
		return Preconditions.checkNotNullFromProvides(instance.providePeripheralsRepository(peripheralsRetrofitAPI));
	}
}
