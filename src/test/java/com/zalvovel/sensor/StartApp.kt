package com.zalvovel.sensor

import android.widget.Button
import android.widget.EditText
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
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
        var screen = AppHost.launch()
        val email = System.getProperty("start.email")
        if (email != null && screen is LoginActivity) {
            screen.findViewById<EditText>(R.id.emailIdEditTextView).setText(email)
            screen.findViewById<EditText>(R.id.passwordEditTextView).setText(System.getProperty("start.password"))
            AppHost.waitUntil(2000) { false } // the device token arrives
            screen.findViewById<Button>(R.id.loginButton).performClick()
            screen = AppHost.next(screen)
        }
        AppHost.waitUntil(3000) { false }
        println("Landed on: ${screen.javaClass.simpleName}")
        AppHost.texts(screen.window.decorView).forEach { println("  $it") }
    }
}
