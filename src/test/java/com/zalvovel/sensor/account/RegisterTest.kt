/*
 * Tests the registration screen reached from the login screen's register link. A valid sign-up
 * closes the screen with a success toast, and the new account can then sign in. Invalid fields, an
 * unticked agreement box or a refusal from the server each keep the user on the screen.
 * openRegister provides the screen, fill sets all four fields, and the results are polled with
 * AppHost.waitUntil.
 */
package com.zalvovel.sensor.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.account.AccountSteps.PASSWORD
import com.zalvovel.sensor.account.AccountSteps.tapAgain
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
import com.zalvovel.sensor.ui.authentication.view.RegisterActivity
import com.zalvovel.sensor.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    /** The register screen, through the "register" link of the login screen. */
    private fun openRegister(): RegisterActivity {
        // The link is a span inside the login text, so the single ClickableSpan is taken from it
        // and clicked directly; single() fails the test if there are zero or several spans.
        val login = AppHost.launch() as LoginActivity
        val link = login.findViewById<TextView>(R.id.registerTextView)
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        return AppHost.next(login) as RegisterActivity
    }

    /**
     * The name is always "New Person"; leaving out [confirmation] makes it equal to [password].
     */
    private fun RegisterActivity.fill(email: String, password: String, confirmation: String = password) {
        findViewById<EditText>(R.id.userNameEditTextView).setText("New Person")
        findViewById<EditText>(R.id.emailIdEditTextView).setText(email)
        findViewById<EditText>(R.id.passwordEditTextView).setText(password)
        findViewById<EditText>(R.id.confirmPasswordEditTextView).setText(confirmation)
    }

    @Test
    fun aRegisteredUserIsSentBackToLoginAndCanThenLogIn() {
        val register = openRegister()
        // The nanoTime suffix gives every run an email address that has not been registered
        // before.
        val email = "new${System.nanoTime()}@example.com"
        register.fill(email, PASSWORD)
        register.findViewById<CheckBox>(R.id.agreeCheckBox).isChecked = true
        register.findViewById<TextView>(R.id.registerButton).performClick()
        assertTrue(AppHost.waitUntil { register.isFinishing })
        assertEquals("Registration successful. You can now log in.", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.signIn(email, PASSWORD) is MainActivity)
    }

    @Test
    fun registerChecksTheFieldsAndTheAgreeBoxAndShowsTheServersRefusal() {
        val register = openRegister()
        val button = register.findViewById<TextView>(R.id.registerButton)
        val email = "new${System.nanoTime()}@example.com"
        fun errorOf(id: Int) = register.findViewById<EditText>(id).error?.toString()

        // One tap raises two field errors: "secret1!" fails the password rule, and "Secret1?" does
        // not match it.
        register.fill(email, "secret1!", "Secret1?")
        button.performClick()
        assertTrue(AppHost.waitUntil { errorOf(R.id.passwordEditTextView) == register.getString(R.string.invalid_password_error) })
        assertTrue(errorOf(R.id.confirmPasswordEditTextView) == register.getString(R.string.must_be_same))
        register.fill(email, PASSWORD)
        tapAgain(button)
        // With valid fields but the box unticked, only the agree message appears, and canLogIn
        // confirms that no account was made.
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == register.getString(R.string.agree_message) })
        assertFalse(AccountSteps.canLogIn(email, PASSWORD))

        register.findViewById<CheckBox>(R.id.agreeCheckBox).isChecked = true
        // The server refuses this address; its message appears as a toast and the screen stays
        // open.
        register.fill("demo@example.com", PASSWORD)
        tapAgain(button)
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "The given data was invalid." })
        assertFalse(register.isFinishing)
    }
}
