/*
 * Posts incoming messages as system notifications, each opening a caller-supplied intent when
 * tapped, and clears them all on request. An instance keeps only its context. Each
 * showNotificationMessage call registers the channel on Android O and later, wraps the intent in a
 * pending intent, builds the notification and posts it. clearNotifications is static and needs
 * only a context.
 */
package com.fenbedor.sspsmartconnect.utils.firebasenotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenbedor.sspsmartconnect.R;

/**
 * Posts push messages as system notifications that open the given intent when tapped.
 */
public class NotificationUtils {
    /**
     * The same id names the channel and every notification built here; on O and later a
     * notification whose channel was never created is not shown.
     */
    private static final String CHANNEL_ID = "ssp_smart_connect_channel";

    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * Each call posts a new notification (its own id), created on the app's channel on Android O+.
     */
    public void showNotificationMessage(String title, String message, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Re-creating an existing channel with the same id does not add a second one, so this can
        // run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // FLAG_IMMUTABLE is required for a PendingIntent on Android 12 and later;
        // FLAG_UPDATE_CURRENT puts this intent's extras into any matching pending intent that
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(mContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // The id is the current time in milliseconds cut to its low 32 bits, so calls made at
        // different times get different ids and stay as separate notifications.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Removes every notification this app has posted.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
