package notifycompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/** Stand-in for AndroidX's NotificationCompat.Builder: a platform Notification.Builder on the channel. */
public final class NotificationBuilder {
    private final Notification.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new Notification.Builder(context, channelId);
    }

    public NotificationBuilder setSmallIcon(int icon) {
        this.builder.setSmallIcon(icon);
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.builder.setContentText(text);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.builder.setAutoCancel(autoCancel);
        return this;
    }

    @SuppressWarnings("deprecation")
    public NotificationBuilder setSound(Uri sound) {
        this.builder.setSound(sound);
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        this.builder.setContentIntent(intent);
        return this;
    }

    public Notification build() {
        return this.builder.build();
    }
}
