/*
 * Turns each incoming push message into a local notification. The title and body come from the
 * message's data map. Tapping the notification opens MainActivity through a one-shot
 * PendingIntent. On Android O and later, the channel is created before posting, because a
 * notification on an unregistered channel is not shown there. Afterwards, a notification object is
 * rebuilt from the raw bundle when the message carries notification keys but none was parsed. Its
 * body is then logged.
 */
package com.telrevo.frontpagemaker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService:FirebaseMessagingService() {
    private val TAG = "NOTIFICATION"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG,"From: " + remoteMessage.bundle.getString("from"))
        // Read the title and body from the data payload.
        val notificationTitle = remoteMessage.getData().get("title")
        val notificationBody = remoteMessage.getData().get("body")

        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP closes any activities above an existing MainActivity in the task, so taps
        // don't keep stacking new copies on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is required when targeting Android 12 or later. FLAG_ONE_SHOT lets this
        // intent fire only once.
        val pendingIntent = PendingIntent.getActivity(
            this,0,intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)

        // Must match the id given to the channel created below, or the notification is not shown
        // on Android O and later.
        val channelId = "default_channel_id"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this,channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Default Channel", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new message replace the previously shown notification instead
        // of adding another.
        notificationManager.notify(0,notificationBuilder.build())

        // Check if message contains a notification payload.
        if (remoteMessage.notification == null && NotificationParams.hasNotification(remoteMessage.bundle)) {
            remoteMessage.notification =
                RemoteMessage.Notification(NotificationParams(remoteMessage.bundle))
        }
        val  notification = remoteMessage.notification
        if (notification != null) {
            Log.d(TAG, "Message Notification Body: " + notification.body)
        }
    }
}
