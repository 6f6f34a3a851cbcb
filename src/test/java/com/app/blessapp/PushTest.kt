/*
 * Feeds MyFirebaseMessagingService one data message for each notification_type from "1" to "8".
 * For each, it checks the notification posted: its channel, the activity its content intent opens
 * and that intent's extras. Every message carries all fields with values suffixed by the type, so
 * each check can tell which value reached the intent.
 */
package com.app.blessapp

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.LikeNotificationActivity
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.chat.ChatActivity
import com.app.blessapp.services.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    @Test
    fun eachPushTypeOpensItsScreenWithItsOwnExtras() {
        server.store().createUser("me@example.com", "secret12", "Me", "Too")
        signIn("me@example.com", "secret12")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Expected screen for each notification_type; several types share a screen and differ only
        // in the extras checked below.
        val expected = mapOf(
            "1" to DashBoardActivity::class.java, "2" to ShowUserProfileActivity::class.java,
            "3" to ShowUserProfileActivity::class.java, "4" to ShowCommentsActivity::class.java,
            "5" to LikeNotificationActivity::class.java, "6" to LikeNotificationActivity::class.java,
            "7" to ChatActivity::class.java, "8" to ShowCommentsActivity::class.java)
        for ((type, screen) in expected) {
            val data = Bundle().apply {
                putString("notification_type", type); putString("body", "body $type")
                putString("post_id", "post$type"); putString("user_id", "user$type")
                putString("sender_id", "sender$type"); putString("name", "Sam"); putString("profile_image", "")
            }
            service.onMessageReceived(RemoteMessage(data))
            // The newest notification, the one this message just posted.
            val shown = shadowOf(manager).allNotifications.last()
            assertEquals(service.getString(R.string.default_notification_channel_id), shown.channelId)
            // The intent saved inside the notification's PendingIntent.
            val intent = shadowOf(shown.contentIntent).savedIntent
            assertEquals(screen.name, intent.component!!.className)
            when (type) {
                "1" -> {
                    assertEquals("request", intent.getStringExtra("pendingRequest"))
                    // the dashboard opens on the requests tab; the feed's answer, come too late, is dropped
                    val dash = Robolectric.buildActivity(DashBoardActivity::class.java, intent).setup().get()
                    // An empty-state text on the requests tab shows that the dashboard opened
                    // there.
                    waitUntil("no requests") { dash.findViewById<View>(R.id.tv_empty_text)?.visibility == View.VISIBLE }
                    // Lets the dashboard's pending answers finish before the next message is sent.
                    settle()
                }
                "2", "3" -> assertEquals("user$type", intent.getStringExtra("user_id"))
                "7" -> assertEquals(true, intent.getStringExtra("conversation_key")!!.contains("sender7"))
                else -> assertEquals("post$type", intent.getStringExtra("post_id"))
            }
        }
    }
}
