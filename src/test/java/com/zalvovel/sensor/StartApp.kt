package com.zalvovel.sensor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (tools/start.sh): opens the app from its launcher against the backend's
 * stand-in, optionally logs in through the login screen, and prints where the user lands.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val email = System.getProperty("start.email")
        val screen = if (email == null) AppHost.launch() else AppHost.signIn(email, System.getProperty("start.password"))
        AppHost.waitUntil(3000) { false }
        println("Landed on: ${screen.javaClass.simpleName}")
        AppHost.texts(screen.window.decorView).forEach { println("  $it") }
    }
}
