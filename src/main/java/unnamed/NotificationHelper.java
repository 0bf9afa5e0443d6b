/*
 * Posts one system notification per call and returns its id. The assigned-order flag picks the
 * channel, importance, priority and text. On Android O and later the channel is created before
 * posting. A tap opens the passed intent through a PendingIntent whose request code is the
 * notification id.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import lozi.loship_driver.R;
import lozi.loship_driver.model.fcm.FCMModel;
import lozi.loship_driver.model.fcm.Notification;

/**
 * Posts a push message as a system notification whose tap starts the given intent (the splash
 * screen with the message's deep link). A newly assigned order gets its own high-importance
 * channel.
 */
public final class NotificationHelper {
    public static final String CHANNEL_DEFAULT = "Lozi Driver";
    public static final String CHANNEL_ORDER = "Lozi Driver Orders";

    private NotificationHelper() {
    }

    /**
     * Returns the id the notification was posted under.
     */
    public static int display(Context context, FCMModel fcmModel, Intent intent, Notification notification, boolean isOrderAssigned) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = isOrderAssigned ? CHANNEL_ORDER : CHANNEL_DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId,
                    isOrderAssigned ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Current millis modulo Integer.MAX_VALUE fits in a non-negative int, e.g. 4,294,967,300
        // becomes 6. Each post normally gets a new id, so notifications do not replace one
        // another.
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        // FLAG_IMMUTABLE is added only from API 23, where it exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // NEW_TASK lets the activity start from a non-activity context such as a service;
        // CLEAR_TOP removes screens stacked above an existing instance of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, flags);
        // Priority mirrors the channel importance for devices below O, which have no channels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(isOrderAssigned ? R.string.notification_order_assigned : R.string.notification_new_message))
                .setAutoCancel(true)
                .setPriority(isOrderAssigned ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent);
        manager.notify(id, builder.build());
        return id;
    }
}
