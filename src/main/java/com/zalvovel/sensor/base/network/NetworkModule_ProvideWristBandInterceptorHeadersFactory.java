/*
 * Supplies SensorAppInterceptorHeaders through NetworkModule.provideWristBandInterceptorHeaders,
 * giving it the LoggedInUserCache from its provider. The class name follows that module method,
 * not the returned type, so trace the headers by the method name.
 */
package com.zalvovel.sensor.base.network;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideWristBandInterceptorHeadersFactory implements Factory<SensorAppInterceptorHeaders> {
  private final NetworkModule module;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public NetworkModule_ProvideWristBandInterceptorHeadersFactory(NetworkModule module,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.module = module;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  @Override
  public SensorAppInterceptorHeaders get() {
    // Each get() makes one cache lookup and one module call, and the result is not stored.
    return provideWristBandInterceptorHeaders(module, loggedInUserCacheProvider.get());
  }

  public static NetworkModule_ProvideWristBandInterceptorHeadersFactory create(
      NetworkModule module, Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new NetworkModule_ProvideWristBandInterceptorHeadersFactory(module, loggedInUserCacheProvider);
  }

  public static SensorAppInterceptorHeaders provideWristBandInterceptorHeaders(NetworkModule module,
      LoggedInUserCache loggedInUserCache) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideWristBandInterceptorHeaders(loggedInUserCache));
  }
}
