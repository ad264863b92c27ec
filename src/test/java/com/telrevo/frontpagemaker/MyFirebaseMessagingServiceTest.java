/*
 * Sends the service a messaging intent carrying title, body and notification extras. It then
 * checks that a notification was posted on the default channel with the payload's title and text
 * and a tap that opens MainActivity. It also checks that the notification body was logged under
 * the NOTIFICATION tag.
 */
package com.telrevo.frontpagemaker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFirebaseMessagingServiceTest extends AppTest {
    @Test
    public void aPushMessageBecomesANotificationThatOpensTheForm() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("title", "New templates")
                .putExtra("body", "Ten more front pages")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.body", "Open the app");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The service's notification is looked up under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("default_channel_id", notification.getChannelId());
        assertEquals("New templates", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten more front pages", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("NOTIFICATION").stream()
                .anyMatch(log -> log.msg.equals("Message Notification Body: Open the app")));
    }
}
