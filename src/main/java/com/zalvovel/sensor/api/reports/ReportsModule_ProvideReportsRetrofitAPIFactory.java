/*
 * Supplies ReportsRetrofitAPI from Retrofit: get() resolves Retrofit through its provider, then
 * the static method has the module create the API and rejects a null result.
 */
package com.zalvovel.sensor.api.reports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for ReportsRetrofitAPI, which the module builds from Retrofit.
 */
public final class ReportsModule_ProvideReportsRetrofitAPIFactory implements Factory<ReportsRetrofitAPI> {
	private final ReportsModule module;

	private final Provider<Retrofit> retrofitProvider;

	public ReportsModule_ProvideReportsRetrofitAPIFactory(ReportsModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public ReportsRetrofitAPI get() {
		// Resolves Retrofit anew each time; this class keeps no API between calls.
		return provideReportsRetrofitAPI(module, retrofitProvider.get());
	}

	/**
	 * Static factory that only forwards to the constructor.
	 */
	public static ReportsModule_ProvideReportsRetrofitAPIFactory create(
			ReportsModule module, Provider<Retrofit> retrofitProvider) {
		return new ReportsModule_ProvideReportsRetrofitAPIFactory(module, retrofitProvider);
	}

	public static ReportsRetrofitAPI provideReportsRetrofitAPI(ReportsModule instance,
			Retrofit retrofit) {
		// Throws NullPointerException if the module method returns null.
		return Preconditions.checkNotNullFromProvides(instance.provideReportsRetrofitAPI(retrofit));
	}
}
