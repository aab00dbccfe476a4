package com.zalvovel.sensor

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app on Robolectric as Android would: the launcher first, then each activity it starts. */
object AppHost {
    /** The REST backend's stand-in on a free loopback port; the app's base-URL setting points at it. */
    val backend: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("sensor.backend.url", it.baseUrl) }
    }

    /** Lets the main looper and the app's background calls run until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /** A phone whose user granted what the app asks for, with Bluetooth and location on. */
    fun grantRequirements() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            *app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        )
        BluetoothAdapter.getDefaultAdapter().enable()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    /** The launcher activity from the manifest, then the screen it sends the user to. */
    fun launch(): Activity {
        backend
        grantRequirements()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.component!!.className) as Class<Activity>
        return next(open(type, launcher))
    }

    /** Waits for [from] to start another activity and opens it. */
    fun next(from: Activity): Activity {
        var started: Intent? = null
        check(waitUntil { shadowOf(from).nextStartedActivity?.also { started = it } != null }) {
            "${from.javaClass.simpleName} started nothing"
        }
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(started!!.component!!.className) as Class<Activity>, started)
    }

    /** Logs in through the login screen that the launcher leads to; returns the next screen. */
    fun signIn(email: String = "demo@example.com", password: String = "Demo1234!"): Activity {
        val login = launch()
        check(login is LoginActivity) { "landed on ${login.javaClass.simpleName}" }
        login.findViewById<EditText>(R.id.emailIdEditTextView).setText(email)
        login.findViewById<EditText>(R.id.passwordEditTextView).setText(password)
        shadowOf(Looper.getMainLooper()).idle() // the device token arrives
        login.findViewById<Button>(R.id.loginButton).performClick()
        return next(login)
    }

    /** The texts that the screen shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
