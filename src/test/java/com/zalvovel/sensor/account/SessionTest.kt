/*
 * Checks how the app reacts when the server no longer accepts its session token, and how incoming
 * push data messages become system notifications. signInAndEndTheSession signs in and then logs
 * out directly on the server, so the app's next authenticated call is refused. The tests then
 * check that the cached user is cleared and which screen follows, with a dialog on the reports tab
 * and none on the profile tab.
 */
package com.zalvovel.sensor.account

import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.firebase.ReceiveNotificationService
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /** Signs in, then ends the session on the server as another device's logout would. */
    private fun signInAndEndTheSession(): MainActivity = (AppHost.signIn() as MainActivity).also {
        // 200 here, against the 401 that ProfileTest gets after a logout, shows the token was
        // still valid until this call.
        assertEquals(200, AccountSteps.post("logout", "{}", it.loggedInUserCache.getLoginUserToken()))
    }

    @Test
    fun aRejectedCallClearsTheUserAndTheScreensDialogLeadsBackToLogin() {
        val main = signInAndEndTheSession()
        // Switching to the reports tab makes a call with the ended token; the refusal shows a
        // dialog and clears the cached user before OK is tapped.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.reports
        assertTrue(AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertNull(main.loggedInUserCache.loggedInUser)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_ok).performClick()
        // Login is the second activity in the chain started from main after the dialog's OK.
        assertTrue(AppHost.next(AppHost.next(main)) is LoginActivity)
    }

    @Test
    fun onTheProfileTabARejectedSessionGoesStraightBackToLogin() {
        val main = signInAndEndTheSession()
        // Opening the profile menu alone makes a refused call, which goes to login with no dialog.
        AccountSteps.profileMenu(main)
        assertTrue(AppHost.next(main) is LoginActivity)
        assertNull(main.loggedInUserCache.loggedInUser)
    }

    @Test
    fun aDataMessageWithANotificationTypePostsANotificationThatOpensMain() {
        val service = Robolectric.setupService(ReceiveNotificationService::class.java)
        // A message without notification_type posts nothing, otherwise single() below would fail
        // on two notifications.
        service.onMessageReceived(RemoteMessage(mapOf("Title" to "No type")))
        service.onMessageReceived(RemoteMessage(mapOf("notification_type" to "alarm", "Title" to "Too warm")))
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Too warm", posted.extras.getString(Notification.EXTRA_TEXT))
        // The notification's pending intent opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
