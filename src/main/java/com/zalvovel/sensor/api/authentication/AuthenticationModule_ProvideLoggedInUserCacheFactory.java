/*
 * Supplies a LoggedInUserCache that the AuthenticationModule builds from LocalPrefs taken from the
 * injected provider. The static create method and the public constructor produce the same factory.
 * The get method resolves the prefs on each call and delegates to the static
 * provideLoggedInUserCache.
 */
package com.zalvovel.sensor.api.authentication;

import com.zalvovel.sensor.base.prefs.LocalPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideLoggedInUserCacheFactory implements Factory<LoggedInUserCache> {
	private final AuthenticationModule module;

	private final Provider<LocalPrefs> prefsProvider;

	public AuthenticationModule_ProvideLoggedInUserCacheFactory(AuthenticationModule module,
			Provider<LocalPrefs> prefsProvider) {
		this.module = module;
		this.prefsProvider = prefsProvider;
	}

	@Override
	public LoggedInUserCache get() {
		return provideLoggedInUserCache(module, prefsProvider.get());
	}

	public static AuthenticationModule_ProvideLoggedInUserCacheFactory create(
			AuthenticationModule module, Provider<LocalPrefs> prefsProvider) {
		return new AuthenticationModule_ProvideLoggedInUserCacheFactory(module, prefsProvider);
	}

	public static LoggedInUserCache provideLoggedInUserCache(AuthenticationModule instance,
			LocalPrefs prefs) {
		// Fails with NullPointerException when the module returns null for the cache.
		return Preconditions.checkNotNullFromProvides(instance.provideLoggedInUserCache(prefs));
	}
}
