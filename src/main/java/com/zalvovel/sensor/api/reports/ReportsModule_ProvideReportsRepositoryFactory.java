/*
 * Builds ReportsRepository on demand: get() takes the API from its provider and passes it, with
 * the module, to the static method that calls the module and checks the result.
 */
package com.zalvovel.sensor.api.reports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ReportsRepository, whose only dependency is the reports Retrofit API.
 */
public final class ReportsModule_ProvideReportsRepositoryFactory implements Factory<ReportsRepository> {
	private final ReportsModule module;

	private final Provider<ReportsRetrofitAPI> reportsRetrofitAPIProvider;

	public ReportsModule_ProvideReportsRepositoryFactory(ReportsModule module,
			Provider<ReportsRetrofitAPI> reportsRetrofitAPIProvider) {
		this.module = module;
		this.reportsRetrofitAPIProvider = reportsRetrofitAPIProvider;
	}

	@Override
	public ReportsRepository get() {
		// Nothing is cached, so each call yields whatever the module method returns for a freshly
		// resolved API.
		return provideReportsRepository(module, reportsRetrofitAPIProvider.get());
	}

	public static ReportsModule_ProvideReportsRepositoryFactory create(
			ReportsModule module,
			Provider<ReportsRetrofitAPI> reportsRetrofitAPIProvider) {
		// create and the constructor are equivalent; create only forwards its arguments.
		return new ReportsModule_ProvideReportsRepositoryFactory(module, reportsRetrofitAPIProvider);
	}

	public static ReportsRepository provideReportsRepository(
			ReportsModule instance, ReportsRetrofitAPI reportsRetrofitAPI) {
		return Preconditions.checkNotNullFromProvides(instance.provideReportsRepository(reportsRetrofitAPI));
	}
}
