/*
 * Handles Firebase Cloud Messaging callbacks. New registration tokens are logged and saved to
 * private shared preferences under the IID key. Incoming messages whose notification has both a
 * title and a body are shown as a system notification: onMessageReceived filters the payload, then
 * handleNotification ensures the channel exists on Android 8+ and posts it.
 */
package com.fenrotro.munitic_frailes_android.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.setup.extension.isNotNull
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessagingManager : FirebaseMessagingService() {

    override fun onNewToken(iid: String) {
        Log.i("DEV:", "TOKEN - $iid")
        val sharedPreferences =
            getSharedPreferences("com.fenrotro.munitic_frailes_android.prefs", Context.MODE_PRIVATE)
        // Each new token overwrites the previous value under IID; apply saves asynchronously
        // without blocking this callback.
        sharedPreferences.edit().putString(IID, iid).apply()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages with no notification payload, or with a missing title or body, are dropped; the
        // !! unwraps below depend on these checks.
        if (message.notification.isNotNull()
            && message.notification!!.body.isNotNull()
            && message.notification!!.title.isNotNull()
        ) {

            val body = message.notification!!.body!!
            val title = message.notification!!.title!!

            handleNotification(body, title)

        }
    }

    private fun handleNotification(body: String, title: String) {

        val notificationSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With a fixed id, each new notification replaces the one still shown instead of stacking.
        val id = 0

        // Channels exist only from API 26. Creating one that already exists again does not reset
        // it, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_ID,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        val notification = NotificationCompat
            .Builder(this@FirebaseMessagingManager, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.img_home_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setChannelId(NOTIFICATION_CHANNEL_ID)
            .setSound(notificationSound)

        notificationManager.notify(id, notification.build())

    }

    companion object {
        private const val IID = "IID"
        private const val NOTIFICATION_CHANNEL_ID = "munitic_linares"
    }
}
