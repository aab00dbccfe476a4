/*
 * Supplies an AuthenticationRetrofitAPI by passing the Retrofit instance from its provider to the
 * AuthenticationModule. The get method fetches Retrofit and calls the static
 * provideAuthenticationRetrofitAPI, which can also be called directly with a module and a Retrofit
 * instance.
 */
package com.zalvovel.sensor.api.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticationModule_ProvideAuthenticationRetrofitAPIFactory implements Factory<AuthenticationRetrofitAPI> {
	private final AuthenticationModule module;

	private final Provider<Retrofit> retrofitProvider;

	public AuthenticationModule_ProvideAuthenticationRetrofitAPIFactory(AuthenticationModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public AuthenticationRetrofitAPI get() {
		return provideAuthenticationRetrofitAPI(module, retrofitProvider.get());
	}

	public static AuthenticationModule_ProvideAuthenticationRetrofitAPIFactory create(
			AuthenticationModule module, Provider<Retrofit> retrofitProvider) {
		return new AuthenticationModule_ProvideAuthenticationRetrofitAPIFactory(module, retrofitProvider);
	}

	public static AuthenticationRetrofitAPI provideAuthenticationRetrofitAPI(
			AuthenticationModule instance, Retrofit retrofit) {
		// A null return from the module method is turned into a NullPointerException here rather
		// than being handed back to the caller.
		return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRetrofitAPI(retrofit));
	}
}
