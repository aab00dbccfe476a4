/*
 * Dagger module providing one RxBleManager per singleton-scoped component.
 */
package com.zalvovel.sensor.api.rxble

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RxBleModule {

	@Provides
	@Singleton
	fun provideRxBleManager(): RxBleManager = RxBleManager()

}
