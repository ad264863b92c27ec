package messagenotice;

import messagepayload.MessageDataHelper;

/** Stand-in for Firebase's RemoteMessage.Notification: the notification payload's body. */
public final class MessageNotification {
    public final String body;

    public MessageNotification(MessageDataHelper payload) {
        this.body = payload.getString("body");
    }
}
