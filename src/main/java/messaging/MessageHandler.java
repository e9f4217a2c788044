/*
 * Turns a pushed JSON message into a system notification. On Android O and later, where a channel
 * is required, it creates the messages channel first.
 */
package messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts a pushed message as a notification. */
public final class MessageHandler {
    static final String CHANNEL_ID = "messages";

    /** The message must have a title and a body; without either this throws and posts nothing. */
    public void handle(Context context, JSONObject message) throws JSONException {
        String title = message.getString("title");
        String body = message.getString("body");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel again with the same id leaves the existing channel's importance
            // unchanged, so this can run on each message.
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        // The id is the current time in milliseconds cut to 32 bits, so messages in different
        // milliseconds get separate notifications. A message in the same millisecond replaces the
        // earlier one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
