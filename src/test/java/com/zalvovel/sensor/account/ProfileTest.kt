/*
 * Drives the profile tab of the signed-in main screen: its four menu rows, editing the name and
 * picture, changing the password and reading notifications, checking both what the screens show
 * and what the server then accepts. Most tests sign in as a fresh user from AccountSteps.newUser,
 * so one test's state does not leak into another. Each test gets the menu with profileMenu, taps a
 * row and takes the screen it started from AppHost.next. Results that arrive asynchronously are
 * polled with AppHost.waitUntil rather than asserted at once.
 */
package com.zalvovel.sensor.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import com.zalvovel.sensor.account.AccountSteps.PASSWORD
import com.zalvovel.sensor.account.AccountSteps.field
import com.zalvovel.sensor.account.AccountSteps.profileMenu
import com.zalvovel.sensor.account.AccountSteps.row
import com.zalvovel.sensor.account.AccountSteps.tapAgain
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
import com.zalvovel.sensor.ui.changedpassword.view.ChangePasswordActivity
import com.zalvovel.sensor.ui.main.view.MainActivity
import com.zalvovel.sensor.ui.notifications.view.NotificationActivity
import com.zalvovel.sensor.ui.profile.view.EditProfileActivity
import com.zalvovel.sensor.ui.profile.view.ProfileActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Taps the row at [position] and returns the activity AppHost.next reports as started from
     * [from]; successive calls therefore yield the screens in the order their rows were tapped.
     */
    private fun open(menu: RecyclerView, position: Int, from: Activity): Activity {
        row(menu, position).performClick()
        return AppHost.next(from)
    }

    /**
     * Reads the counter on row 2, the Notifications row; a hidden counter yields an empty string,
     * so the waits on "2" and "1" pass only while the counter is visible.
     */
    private fun badge(menu: RecyclerView) = row(menu, 2).findViewById<TextView>(R.id.tvCounter).let {
        if (it.visibility == View.VISIBLE) it.text.toString() else ""
    }

    @Test
    fun theProfileTabOpensItsScreensAndLogsOut() {
        val main = AppHost.signIn() as MainActivity
        val menu = profileMenu(main)
        // The first text of each of rows 0 to 3 pins the menu order that the positions used below
        // depend on.
        assertEquals(listOf("Profile", "Change password", "Notifications", "Logout"), (0..3).map { AppHost.texts(row(menu, it)).first() })
        assertTrue(open(menu, 0, main) is ProfileActivity)
        assertTrue(open(menu, 1, main) is ChangePasswordActivity)
        assertTrue(open(menu, 2, main) is NotificationActivity)

        // The token is read before logout, because logout clears the cache it comes from.
        val token = main.loggedInUserCache.getLoginUserToken()
        assertTrue(open(menu, 3, main) is LoginActivity)
        assertNull(main.loggedInUserCache.loggedInUser)
        // Replaying the old token must now get 401, which shows that logout ended the session on
        // the server and not only in the app.
        assertEquals(401, AccountSteps.post("logout", "{}", token))
    }

    @Test
    fun anEditedNameAndPictureAreSavedAndShown() {
        val email = AccountSteps.newUser()
        val main = AppHost.signIn(email, PASSWORD) as MainActivity
        val profile = open(profileMenu(main), 0, main) as ProfileActivity
        assertEquals(email, profile.findViewById<EditText>(R.id.emailIdEditTextView).text.toString())
        profile.findViewById<View>(R.id.viewAdd).performClick()
        val edit = AppHost.next(profile) as EditProfileActivity

        edit.findViewById<View>(R.id.userProfileImageView).performClick()
        // Assigned inside the wait below, the first time the started intent has the
        // content-picking action.
        lateinit var picker: Intent // the system's image picker
        assertTrue(AppHost.waitUntil { shadowOf(edit).nextStartedActivityForResult?.intent?.also { picker = it }?.action == Intent.ACTION_GET_CONTENT })
        val picture = File(edit.cacheDir, "me.png").apply {
            // An 8×8 PNG in the cache directory is handed back as the picker's result data through
            // its file URI.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Save is tapped only after imageBody is set, so the saved profile carries the picture
        // that the last assertion checks.
        assertTrue(AppHost.waitUntil { edit.field("imageBody") != null }) // compressed in the background
        edit.findViewById<EditText>(R.id.userNameEditTextView).setText("Renamed User")
        edit.findViewById<View>(R.id.saveButton).performClick()

        // The edit screen finishing marks a completed save; the profile screen underneath then
        // shows the new name and the cached user has an image.
        assertTrue(AppHost.waitUntil { edit.isFinishing })
        assertEquals("Renamed User", profile.findViewById<EditText>(R.id.userNameEditTextView).text.toString())
        assertNotNull(main.loggedInUserCache.loggedInUser!!.loggedInUser.image)
    }

    @Test
    fun aChangedPasswordMustBeConfirmedAndThenLogsIn() {
        val email = AccountSteps.newUser()
        val main = AppHost.signIn(email, PASSWORD) as MainActivity
        val change = open(profileMenu(main), 1, main) as ChangePasswordActivity
        val newPassword = change.findViewById<EditText>(R.id.newPasswordEditTextView)
        val confirmation = change.findViewById<EditText>(R.id.confirmPasswordEditTextView)
        val save = change.findViewById<View>(R.id.saveButton)

        // The two entries differ only in their last character, so the mismatch is what gets
        // reported.
        newPassword.setText("Other2@pw")
        confirmation.setText("Other2@px")
        save.performClick()
        assertTrue(AppHost.waitUntil { confirmation.error?.toString() == change.getString(R.string.must_be_same) })
        // The old password still works, so the mismatched attempt changed nothing on the server.
        assertTrue(AccountSteps.canLogIn(email, PASSWORD))

        confirmation.setText("Other2@pw")
        tapAgain(save)
        assertTrue(AppHost.waitUntil { change.isFinishing })
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast())
        // After a confirmed change only the new password logs in, and the old one is refused.
        assertTrue(AccountSteps.canLogIn(email, "Other2@pw"))
        assertFalse(AccountSteps.canLogIn(email, PASSWORD))
    }

    @Test
    fun readingANotificationMarksItReadAndTheBadgeFollows() {
        val main = AppHost.signIn(AccountSteps.newUser(), PASSWORD) as MainActivity
        val userId = main.loggedInUserCache.loggedInUser!!.loggedInUser.id!!
        // Two notifications for this user's id bring the badge to "2" before anything is read.
        AccountSteps.notify(userId, "Older news")
        AccountSteps.notify(userId, "Latest news")
        val menu = profileMenu(main)
        assertTrue(AppHost.waitUntil { badge(menu) == "2" })

        val screen = open(menu, 2, main) as NotificationActivity
        val list = screen.findViewById<RecyclerView>(R.id.notificationRecyclerView)
        assertTrue(AppHost.waitUntil { list.adapter!!.itemCount == 2 })
        // Reads the background colour of the first row: colorLight marks an unread entry and white
        // a read one.
        fun shade() = (row(list, 0).findViewById<View>(R.id.parentView).background as ColorDrawable).color
        assertEquals(screen.getColor(R.color.colorLight), shade()) // unread
        // Opening the first entry must turn its row white and lower the badge from 2 to 1.
        row(list, 0).performClick()
        assertTrue(AppHost.waitUntil { shade() == screen.getColor(R.color.white) })
        val menuAgain = profileMenu(main)
        assertTrue(AppHost.waitUntil { badge(menuAgain) == "1" })
    }
}
