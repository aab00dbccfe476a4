/*
 * Drives the login screen on Robolectric against AppHost's backend server and checks the outcomes
 * a user sees. A valid login with remember-me opens MainActivity, caches the user, sends the
 * device token and refills the form later. Bad input fails on the device, while a wrong password
 * and the forgot-password replies show the server's own text. Taps repeated within half a second
 * would be throttled, so the tests use tapAgain for second taps.
 */
package com.zalvovel.sensor.account

import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.account.AccountSteps.tapAgain
import com.zalvovel.sensor.ui.authentication.view.ForgotPasswordActivity
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
import com.zalvovel.sensor.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Fills both fields without tapping, so each test decides when and how the form is sent.
     */
    private fun LoginActivity.fill(email: String, password: String) {
        findViewById<EditText>(R.id.emailIdEditTextView).setText(email)
        findViewById<EditText>(R.id.passwordEditTextView).setText(password)
    }

    @Test
    fun loginSendsTheDeviceTokenCachesTheProfileAndRemembersTheUser() {
        val login = AppHost.launch() as LoginActivity
        login.fill("demo@example.com", "Demo1234!")
        login.findViewById<CheckBox>(R.id.passwordShowCheckbox).isChecked = true
        // Checking show-password switches the field to a visible-password text input.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, login.findViewById<EditText>(R.id.passwordEditTextView).inputType)
        login.findViewById<CheckBox>(R.id.rememberMeCheckBox).isChecked = true
        login.findViewById<TextView>(R.id.loginButton).performClick()

        val main = AppHost.next(login) as MainActivity
        assertEquals("demo@example.com", main.loggedInUserCache.loggedInUser!!.loggedInUser.email)
        // Waits for the messaging token task to finish, then expects the server to hold that same
        // token for the user.
        val token = FirebaseMessaging.getInstance().token.also { t -> AppHost.waitUntil { t.isSuccessful } }.result
        assertEquals(token, AccountSteps.deviceTokenOf("demo@example.com"))
        // the login screen, as a forced logout reopens it, is filled in from remember-me
        val again = AppHost.open(LoginActivity::class.java)
        assertEquals("Demo1234!", again.findViewById<EditText>(R.id.passwordEditTextView).text.toString())
    }

    @Test
    fun aBadFormSendsNothingAndAWrongPasswordShowsTheServersMessage() {
        val login = AppHost.launch() as LoginActivity
        val email = login.findViewById<EditText>(R.id.emailIdEditTextView)
        val button = login.findViewById<TextView>(R.id.loginButton)
        login.fill("", "Demo1234!")
        // An empty email is refused on the device with the enter-email error on the field.
        button.performClick()
        assertTrue(AppHost.waitUntil { email.error == login.getString(R.string.enter_email) })
        login.fill("demo.example.com", "Demo1234!")
        tapAgain(button)
        assertTrue(AppHost.waitUntil { email.error == login.getString(R.string.invalid_email_error) })
        // Neither refused form produced a toast, so nothing was shown from a server reply.
        assertNull(ShadowToast.getTextOfLatestToast())

        login.fill("demo@example.com", "Wrong1234!")
        tapAgain(button)
        // The server's rejection text is shown unchanged as a toast.
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "These credentials do not match our records." })
        // A failed login starts no other screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun aLoginTapBeforeTheDeviceTokenArrivesLeavesTheButtonWorking() {
        AppHost.backend
        AppHost.grantRequirements()
        // the login screen as the launcher opens it (AppStartTest), held right after onCreate: the
        // device token has been asked for, and the tap is handled before it arrives
        val screen = Robolectric.buildActivity(LoginActivity::class.java).create()
        val login = screen.get()
        login.fill("demo@example.com", "Demo1234!")
        val button = login.findViewById<TextView>(R.id.loginButton)
        button.performClick()
        // Starting and resuming lets the token arrive after the early tap.
        screen.start().resume().visible()

        // The second tap, after the token, must still log in and open MainActivity, so the early
        // tap cannot leave the button unusable.
        tapAgain(button)
        assertTrue(AppHost.next(login) is MainActivity)
    }

    @Test
    fun forgotPasswordShowsTheServersAnswer() {
        val login = AppHost.launch() as LoginActivity
        login.findViewById<TextView>(R.id.forgotPasswordTextView).performClick()
        val forgot = AppHost.next(login) as ForgotPasswordActivity
        val email = forgot.findViewById<EditText>(R.id.emailIdEditTextView)
        val send = forgot.findViewById<TextView>(R.id.sendNowButton)
        email.setText("nobody@example.com")
        // An unknown email gets the server's not-found text as a toast and the screen stays open.
        send.performClick()
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "We can't find a user with that email address." })
        email.setText("demo@example.com")
        tapAgain(send)
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "We have emailed your password reset link!" })
        // A successful request finishes the forgot-password screen.
        assertTrue(forgot.isFinishing)
    }
}
