/*
 * Receives push messages and turns each data payload into a system notification whose tap opens a
 * screen chosen by the payload's type. onMessageReceived may first send a local broadcast, then
 * maps notification_type to an Intent kept in the intent field, and sendNotification wraps
 * whatever that field holds in a PendingIntent. That field is the state the two methods share, so
 * it has to be assigned before sendNotification runs. Refreshed tokens are logged and passed to
 * sendRegistrationToServer.
 */
package com.app.blessapp.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import com.app.blessapp.R
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.LikeNotificationActivity
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.chat.ChatActivity
import com.app.blessapp.chat.FcmUserBean
import com.app.blessapp.chat.FirebaseUtils
import com.app.blessapp.constant.Constant
import com.app.blessapp.utils.SharedPreferenceUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Holds the chat partner built for type 7 messages; it is overwritten on each such message and
     * only read when put into the chat intent.
     */
    var user: FcmUserBean? = null

    /**
     * Assigned by the type switch in onMessageReceived and read by sendNotification; reading it
     * before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var intent: Intent

    companion object {

        private var TAG = "MyFirebaseMsgService"

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // When the shared Constant value equals "DashBoardActivity", a local broadcast with action
        // "your_action" goes to receivers registered in this process, before the payload is
        // examined.
        if (Constant.NOTIFICATION_COUNT.equals("DashBoardActivity")) {

            val intent = Intent("your_action")

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        }

        Log.d(TAG, "From: ${remoteMessage?.from}")

        remoteMessage?.let {

            it.data?.let {
                if (it.isNotEmpty()) {
                    Log.d(TAG, "Message data payload: " + remoteMessage.data)

                    // notification_type must be present and numeric: a missing key throws from !!
                    // and a non-numeric string throws NumberFormatException from toInt. Types 2
                    // and 3 open the same profile screen, as do 5 and 6 the like screen; for
                    // example "4" opens the comments screen with both post_id and user_id extras.
                    when (remoteMessage.data["notification_type"]!!.toInt()) {
                        1 -> {
                            intent = Intent(this, DashBoardActivity::class.java).putExtra("pendingRequest", "request")
                        }
                        2 -> {
                            intent = Intent(this, ShowUserProfileActivity::class.java).putExtra("user_id", remoteMessage.data["user_id"])
                        }
                        3 -> {
                            intent = Intent(this, ShowUserProfileActivity::class.java).putExtra("user_id", remoteMessage.data["user_id"])
                        }
                        4 -> {
                            intent = Intent(this, ShowCommentsActivity::class.java).putExtra("post_id", remoteMessage.data["post_id"]).
                                    putExtra("user_id", remoteMessage.data["user_id"])
                        }
                        5 -> {
                            intent = Intent(this, LikeNotificationActivity::class.java).putExtra("post_id", remoteMessage.data["post_id"])
                        }
                        6 -> {
                            intent = Intent(this, LikeNotificationActivity::class.java).putExtra("post_id", remoteMessage.data["post_id"])
                        }
                        7 -> {
                            // sender_id, name and profile_image are all required here; any one
                            // missing throws from !!.
                            user = FcmUserBean(remoteMessage.data["sender_id"]!!, remoteMessage.data["name"]!!, remoteMessage.data["profile_image"]!!, null, false)
                            // The conversation key is derived from the stored id of the signed-in
                            // user and the sender's id, so the chat screen opens on the
                            // conversation of that pair.
                            intent = Intent(this@MyFirebaseMessagingService, ChatActivity::class.java).putExtra("conversation_key", FirebaseUtils.getUserConversationKey(SharedPreferenceUtil.getInstance(this).id, remoteMessage.data["sender_id"]!!)).putExtra(FcmUserBean.TAG, user)
                        }
                        8 -> {
                            intent = Intent(this@MyFirebaseMessagingService, ShowCommentsActivity::class.java).putExtra("post_id", remoteMessage.data["post_id"])
                        }
                    }

                    // Message received via FirebaseCloud Messaging
                    sendNotification(remoteMessage.data["body"].toString(), remoteMessage.data["notification_type"].toString())
                }
            }
        }


        // The notification part of a message is only logged; the notification shown to the user is
        // built from the data part.
        remoteMessage?.let {
            it.notification?.let {
                Log.d(TAG, "Message Notification Body: ${it.body}")
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        // Each refreshed token is handed on here after logging.
        sendRegistrationToServer(token)
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * messageBody becomes both the collapsed text and the expanded big text of the notification.
     */
    private fun sendNotification(messageBody: String,notificationType:String) {
        val requestCode = 0
        // Every notification uses request code 0. FLAG_ONE_SHOT lets the pending intent fire only
        // once; FLAG_UPDATE_CURRENT gives it this message's extras, not an earlier one's.
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        // The same channel id is used by the builder and, on Oreo and later, by the channel
        // created below, so both refer to one channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.fav)
                .setContentTitle(getString(R.string.fcm_message))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)


        // If any one of the five sound preferences equals 0, the builder is replaced by one with
        // the same icon, title, text, auto-cancel and tap action but no sound and no big text
        // style; for example comment_sound 0 with the other four at 1 still drops the sound.
        if(SharedPreferenceUtil.getInstance(this@MyFirebaseMessagingService).share_sound==0 || SharedPreferenceUtil.getInstance(this@MyFirebaseMessagingService).comment_sound==0
                || SharedPreferenceUtil.getInstance(this@MyFirebaseMessagingService).new_message_sound==0 || SharedPreferenceUtil.getInstance(this@MyFirebaseMessagingService).new_message_req_sound==0
                || SharedPreferenceUtil.getInstance(this@MyFirebaseMessagingService).new_conn_req_sound==0){
            notificationBuilder = NotificationCompat.Builder(this,channelId)
                    .setSmallIcon(R.mipmap.fav)
                    .setContentTitle(getString(R.string.fcm_message))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
        }


        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its importance unchanged, so this
            // call can run on every message.
            val channel = NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the one shown before instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    private fun sendRegistrationToServer(token: String?) {

    }
}
