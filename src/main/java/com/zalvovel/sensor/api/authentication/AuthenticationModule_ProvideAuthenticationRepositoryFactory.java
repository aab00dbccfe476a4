/*
 * Supplies an AuthenticationRepository by asking the AuthenticationModule to build one from an
 * AuthenticationRetrofitAPI and a LoggedInUserCache. The get method pulls both dependencies from
 * their providers. It then hands them, with the module, to the static
 * provideAuthenticationRepository, which rejects a null result.
 */
package com.zalvovel.sensor.api.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthenticationRepositoryFactory implements Factory<AuthenticationRepository> {
	private final AuthenticationModule module;

	private final Provider<AuthenticationRetrofitAPI> authenticationRetrofitAPIProvider;

	private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

	public AuthenticationModule_ProvideAuthenticationRepositoryFactory(AuthenticationModule module,
			Provider<AuthenticationRetrofitAPI> authenticationRetrofitAPIProvider,
			Provider<LoggedInUserCache> loggedInUserCacheProvider) {
		this.module = module;
		this.authenticationRetrofitAPIProvider = authenticationRetrofitAPIProvider;
		this.loggedInUserCacheProvider = loggedInUserCacheProvider;
	}

	@Override
	public AuthenticationRepository get() {
		// Both providers are queried on every call, the API first and then the cache. Each get()
		// call therefore makes a fresh module call, and nothing is stored here between calls.
		return provideAuthenticationRepository(module, authenticationRetrofitAPIProvider.get(), loggedInUserCacheProvider.get());
	}

	public static AuthenticationModule_ProvideAuthenticationRepositoryFactory create(
			AuthenticationModule module, Provider<AuthenticationRetrofitAPI> authenticationRetrofitAPIProvider,
			Provider<LoggedInUserCache> loggedInUserCacheProvider) {
		return new AuthenticationModule_ProvideAuthenticationRepositoryFactory(module, authenticationRetrofitAPIProvider, loggedInUserCacheProvider);
	}

	public static AuthenticationRepository provideAuthenticationRepository(
			AuthenticationModule instance, AuthenticationRetrofitAPI authenticationRetrofitAPI,
			LoggedInUserCache loggedInUserCache) {
		// checkNotNullFromProvides throws NullPointerException if the module method returns null,
		// so callers never receive a null repository from this method.
		return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRepository(authenticationRetrofitAPI, loggedInUserCache));
	}
}
