/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications.
 * onMessageReceived copies a non-empty data map into a JSONObject, and handleDataMessage passes it
 * on only if it has a notification_type key. sendNotification then posts a high-priority
 * notification whose text is the Title field and whose tap opens MainActivity. Failures are logged
 * through Timber and swallowed, so a malformed message shows nothing and does not crash.
 */
package com.zalvovel.sensor.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalvovel.sensor.R
import com.zalvovel.sensor.ui.main.view.MainActivity
import org.json.JSONObject
import timber.log.Timber

class ReceiveNotificationService : FirebaseMessagingService() {

    companion object {
        /**
         * Shared across the process and bumped once per posted notification, so ids run 0, 1, 2
         * and so on. It restarts at 0 with the process.
         */
        var notificationCounter = 0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with an empty data map are ignored.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.e("MyFirebaseService " + remoteMessage + ".data.toString()")
            try {
                handleDataMessage(JSONObject(remoteMessage.data))
            } catch (exc: Exception) {
                Timber.e("MyFirebaseService Exception : " + exc + ".message")
            }
        }

    }


    private fun handleDataMessage(jsonObject: JSONObject) {
        try {
            // Only the key's presence is checked. Its value plays no part in the notification.
            if (jsonObject.has("notification_type")) {
                sendNotification(jsonObject)
            }

        } catch (e: Exception) {
            Timber.e("MyFirebaseService Exception 123 : " + e + ".message")
        }
    }


    private fun sendNotification(data: JSONObject) {
        val CHANNEL_ID = getString(R.string.default_notification_channel_id)
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // getString throws JSONException when Title is missing. That exception lands in
        // handleDataMessage's catch, so nothing is posted.
        val messageBody = data.getString("Title")
        // Apps targeting Android 12 or later must state mutability, hence FLAG_IMMUTABLE.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH)
        // Both branches set the same icon, and only the accent color depends on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.mipmap.ic_app_icon)
            notificationBuilder.color = ContextCompat.getColor(this, R.color.colorText)
        }else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_app_icon)
            notificationBuilder.color = Color.WHITE
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O) {
            // An existing channel with this id keeps its original sound, vibration and light
            // behaviour, so these settings apply only when the channel is first created.
            val channel = NotificationChannel(CHANNEL_ID,
                            getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_HIGH)
            channel.canShowBadge()
            channel.lightColor = Color.RED
            channel.setShowBadge(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        // Post-increment posts under the current value and then bumps it, so successive messages
        // stack instead of replacing one another.
        notificationManager.notify(notificationCounter++, notificationBuilder.build())
    }

}
