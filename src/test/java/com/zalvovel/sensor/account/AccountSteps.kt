package com.zalvovel.sensor.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.ui.main.view.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Steps shared by the account tests. */
object AccountSteps {
    const val PASSWORD = "Secret1!"
    private val http = OkHttpClient()

    /** POSTs JSON to the backend's stand-in (as [token]'s bearer if given); returns the status. */
    fun post(path: String, json: String, token: String? = null): Int = http.newCall(
        Request.Builder().url(AppHost.backend.baseUrl + path).post(json.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
    ).execute().use { it.code }

    /** A user of the test's own, for tests that change the account (the register screen has its own test). */
    fun newUser(): String = "u${System.nanoTime()}@example.com".also {
        check(post("register", """{"name":"Test User","email":"$it","password":"$PASSWORD","password_confirmation":"$PASSWORD"}""") == 200)
    }

    fun canLogIn(email: String, password: String) = post("login", """{"email":"$email","password":"$password"}""") == 200

    /** The stand-in's held state: it has no HTTP view of device tokens nor a way to add notifications. */
    private val state: Any get() = AppHost.backend.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(AppHost.backend)
    private fun Any.call(name: String, vararg args: Any?) =
        javaClass.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)
    fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    fun deviceTokenOf(email: String) = state.call("userByEmail", email)!!.field("firebaseToken")
    fun notify(userId: Int, message: String) = state.let { synchronized(it) { it.call("addNotification", userId, message, "info", "system") } }

    /** Opens the main screen's profile tab; returns its menu. */
    fun profileMenu(main: MainActivity): RecyclerView {
        val shown = main.findViewById<RecyclerView?>(R.id.profileRecyclerView)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profile
        var menu: RecyclerView? = null
        check(AppHost.waitUntil { main.findViewById<RecyclerView?>(R.id.profileRecyclerView).also { menu = it }.let { it != null && it !== shown } })
        return menu!!
    }

    /** The list's row at [position] once it is shown. */
    fun row(list: RecyclerView, position: Int): View {
        var row: View? = null
        check(AppHost.waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null }) { "no row $position" }
        return row!!
    }

    /** Taps [view] again: its clicks are throttled to one per half second. */
    fun tapAgain(view: View) {
        Thread.sleep(600)
        view.performClick()
    }
}
