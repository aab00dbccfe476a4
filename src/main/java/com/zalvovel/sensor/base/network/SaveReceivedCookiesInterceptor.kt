/*
 * OkHttp interceptor that lets the request proceed, then scans the response's Set-Cookie headers.
 * It stores any auth cookie's name=value part in the logged-in user cache, where the header
 * interceptor reads it to send back as Cookie.
 */
package com.zalvovel.sensor.base.network

import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class SaveReceivedCookiesInterceptor(
    private val loggedInUserCache: LoggedInUserCache
) : Interceptor {

    @JvmField
    val setCookieHeader = "Set-Cookie"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (originalResponse.headers(setCookieHeader).isNotEmpty()) {
            // The set drops duplicate header values.
            val cookies: HashSet<String> = HashSet()

            for (header in originalResponse.headers(setCookieHeader)) {
                cookies.add(header)
            }

            for (cookie in cookies) {
                // Only the text before the first ';' is kept, e.g. "auth_app=x; Path=/" becomes
                // "auth_app=x". With several matches, the last one in set iteration order wins.
                val authCookie = cookie.split(";").firstOrNull()
                if (authCookie?.contains("auth_shop") == true ||
                    authCookie?.contains("auth_app") == true ||
                    authCookie?.contains("auth_web") == true) {
                    loggedInUserCache.setLoggedInUserCookieToken(authCookie)
                }
            }
        }

        return originalResponse
    }

}
