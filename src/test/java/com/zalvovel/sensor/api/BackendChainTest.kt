package com.zalvovel.sensor.api

import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.api.authentication.AuthenticationModule
import com.zalvovel.sensor.api.authentication.AuthenticationRepository
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.LoginRequest
import com.zalvovel.sensor.api.authentication.model.UpdateDeviceToken
import com.zalvovel.sensor.api.sensor.SensorModule
import com.zalvovel.sensor.base.network.NetworkModule
import com.zalvovel.sensor.base.network.parseRetrofitException
import com.zalvovel.sensor.base.prefs.PrefsModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's repositories through their real Retrofit/OkHttp chain, against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendChainTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cache: LoggedInUserCache = AuthenticationModule().provideLoggedInUserCache(PrefsModule().provideLocalPrefs(app))
    private val retrofit = AppHost.backend.let {
        val network = NetworkModule()
        network.provideRetrofit(network.provideOkHttpClient(app,
            network.provideWristBandInterceptorHeaders(cache), network.provideSaveReceivedCookiesInterceptor(cache)))
    }
    private val authentication: AuthenticationRepository = AuthenticationModule().let {
        it.provideAuthenticationRepository(it.provideAuthenticationRetrofitAPI(retrofit), cache)
    }
    private val sensors = SensorModule().let { it.provideSensorRepository(cache, it.provideSensorRetrofitAPI(retrofit)) }

    private fun logIn() = authentication.login(LoginRequest("demo@example.com", "Demo1234!"), UpdateDeviceToken("device-1"))
        .blockingGet().also { AppHost.waitUntil { cache.loggedInUser != null } } // cached right after delivery

    @Test
    fun theTokenFromLoginIsStoredAndSentWithLaterCalls() {
        assertEquals("demo@example.com", logIn().data.email)
        assertEquals(cache.loginUserToken, cache.loggedInUser!!.loggedInUserToken)
        assertFalse(sensors.getListOfDevices().blockingGet().isEmpty())
    }

    @Test
    fun aRejectedTokenGivesUnauthenticatedAndLogsTheUserOut() {
        logIn()
        val loggedOut = cache.loggedInUserLogout.test()
        cache.setLoggedInUserToken("expired").blockingGet()
        val error = sensors.getListOfDevices().test().await().errors().single()
        assertEquals("Unauthenticated.", error.parseRetrofitException()?.message)
        loggedOut.assertValueCount(1)
        assertNull(cache.loggedInUser)
    }

    @Test
    fun aWrongPasswordFailsWithTheServersMessage() {
        val error = authentication.login(LoginRequest("demo@example.com", "wrong"), UpdateDeviceToken("t")).test().await().errors().single()
        assertNotNull(error.parseRetrofitException()?.message)
        assertNull(cache.loginUserToken)
    }
}
