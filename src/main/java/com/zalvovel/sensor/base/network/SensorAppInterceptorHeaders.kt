/*
 * OkHttp interceptor that adds JSON content headers to each request. Unless the cache marks the
 * call as local, it also adds a bearer token and the stored cookie. After the call it reports a
 * 401 to the cache when a user is logged in, and it rethrows any failure as IOException.
 */
package com.zalvovel.sensor.base.network

import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class SensorAppInterceptorHeaders(
    private val loggedInUserCache: LoggedInUserCache
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        requestBuilder.header("Content-Type", "application/json")
        requestBuilder.header("Accept", "application/json")
        // A missing token becomes empty, so the check below skips the Authorization header.
        val token = loggedInUserCache.getLoginUserToken() ?: ""

        // Local API calls never get the bearer token or cookie.
        if (token.isNotEmpty() && !loggedInUserCache.getLoggedLocalAPICall()) {
            requestBuilder.header("Authorization", "Bearer $token")
        }

        val userCookie = loggedInUserCache.getLoggedInUserCookieToken()
        if (userCookie?.isNotEmpty() == true && !loggedInUserCache.getLoggedLocalAPICall()) {
            requestBuilder.header("Cookie", userCookie)
        }

        return try {
            val response = chain.proceed(requestBuilder.build())
            if (response.code == 401) {
                // userUnauthorized is reached only with a logged-in user, so a 401 without a
                // session returns to the caller with no side effect.
                if (loggedInUserCache.getLoggedInUser()?.loggedInUser != null) {
                    loggedInUserCache.userUnauthorized()
                }
            }
            response
        } catch (e: Throwable) {
            Timber.e("error in GenieInterceptorHeaders:\n${e.message}")
            // Any Throwable, including a runtime error from the cache calls above, becomes an
            // IOException carrying only the message, not the cause.
            throw IOException(e.message)
        }

    }

}
