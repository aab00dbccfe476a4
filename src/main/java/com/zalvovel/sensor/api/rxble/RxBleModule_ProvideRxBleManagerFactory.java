/*
 * Supplies RxBleManager with no other dependency: the module alone builds it, and the static
 * provideRxBleManager lets a caller holding the module get one without a factory.
 */
package com.zalvovel.sensor.api.rxble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RxBleModule's RxBleManager, calling the module on every get(); nothing is cached here.
 */
public final class RxBleModule_ProvideRxBleManagerFactory implements Factory<RxBleManager> {
	private final RxBleModule module;

	public RxBleModule_ProvideRxBleManagerFactory(RxBleModule module) {
		this.module = module;
	}

	@Override
	public RxBleManager get() {
		return provideRxBleManager(module);
	}

	public static RxBleModule_ProvideRxBleManagerFactory create(RxBleModule module) {
		return new RxBleModule_ProvideRxBleManagerFactory(module);
	}

	public static RxBleManager provideRxBleManager(RxBleModule instance) {
		// A null from the module throws NullPointerException here.
		return Preconditions.checkNotNullFromProvides(instance.provideRxBleManager());
	}
}
