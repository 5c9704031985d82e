/*
 * Robolectric tests for the push-messaging service. One test checks that a token passed to
 * onNewToken is saved in prefs and reaches the portal at the next sign-in. The other checks that
 * messages with both a title and a body leave a single notification holding the latest one, and
 * that messages missing either leave none. messagingService asserts the manifest routes the
 * messaging event to FirebaseMessagingManager before creating it.
 */
package com.fenrotro.munitic_frailes_android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenrotro.munitic_frailes_android.fcm.FirebaseMessagingManager
import com.fenrotro.munitic_frailes_android.ui.login.LoginActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushMessagesTest : AppTest() {

    /** The service the manifest declares for the messaging host's events, created as Android does. */
    private fun messagingService(): FirebaseMessagingManager {
        val context = RuntimeEnvironment.getApplication()
        // single() fails the test if the package declares no handler for this action, or more than
        // one.
        val declared = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0
        ).single().serviceInfo.name
        assertEquals(FirebaseMessagingManager::class.java.name, declared)
        return Robolectric.buildService(FirebaseMessagingManager::class.java).create().get()
    }

    /** A message as the messaging host builds it from a notification's title and body. */
    private fun message(title: String?, body: String?) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        // A null title or body leaves its key out entirely, matching a notification sent without
        // that field.
        title?.let { putString("gcm.n.title", it) }
        body?.let { putString("gcm.n.body", it) }
    })

    @Test
    fun storesTheTokenThatTheNextSignInSends() {
        messagingService().onNewToken("device-token-1")
        assertEquals("device-token-1", prefs.iid)

        register("ana@example.com", "secret1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        signIn(login, "ana@example.com", "secret1")
        // Waiting for the activity to finish ensures the login request has completed before the
        // stored device token is read.
        idleUntil { login.isFinishing }
        assertEquals("device-token-1", api.deviceToken("ana@example.com"))
    }

    @Test
    fun showsOneNotificationForMessagesWithTitleAndBody() {
        val service = messagingService()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        service.onMessageReceived(message("Fiesta", "Saturday in the square"))
        service.onMessageReceived(message("Market", "Open on Monday"))
        // Two valid messages leave exactly one notification, and it shows the second message, so
        // the later one replaced the first.
        val shown = notifications.allNotifications.single()
        assertEquals("Market", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Open on Monday", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("munitic_linares", shown.channelId)
        assertEquals(R.drawable.img_home_logo, shown.smallIcon.resId)

        // Clearing the manager makes the final count reflect only the two incomplete messages.
        manager.cancelAll()
        service.onMessageReceived(message("No body", null))
        service.onMessageReceived(message(null, "No title"))
        assertEquals(0, notifications.allNotifications.size)
    }
}
