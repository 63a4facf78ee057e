/*
 * Builds the ongoing notification that shows the connection state and posts it to the system.
 * getNotification picks a channel-based builder on Android O and later and a legacy builder before
 * that. Both builders read ConnectStatus each time: Connecting shows "Connecting...", Connected
 * shows the formatted speed from NetSpeed, and NotConnected leaves the text empty.
 * updateNotification posts the result under one fixed id, and getNotifyId returns that same id, so
 * every post replaces the one notification already shown. The singleton also keeps a flag so the
 * notification channel is registered only once per instance.
 */
package org.quarotia.freeconnect.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import org.quarotia.freeconnect.ConnectStatus;
import org.quarotia.freeconnect.V2rayMainActivity;
import org.quarotia.freeconnect.R;
import org.quarotia.freeconnect.tools.NetSpeed;

public class FrontNotification {

    private static FrontNotification instance;
    /**
     * Reusing this id on every notify call updates the shown notification in place instead of
     * adding a new one per speed refresh.
     */
    private static final int notifyID = 2;

    private NotificationCompat.Builder compatBuilder;
    private NotificationCompat.Builder notificationBuilder;
    private static final String NOTIFICATION_CHANNEL_ID = "org.quarotia.quickconnect";
    /**
     * Set after the channel is first created, so later calls skip creating it again while this
     * singleton lives.
     */
    private boolean initialize = false;

    // Make default constructor as private
    private FrontNotification() {
    }

    public static FrontNotification getInstance() {
        if (instance == null) {
            instance = new FrontNotification();
        }
        return instance;
    }

    public void updateNotification(Context context) {
        Notification notification = getNotification(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notifyID, notification);
    }

    public Notification getNotification(Context context) {
        // NotificationChannel exists only from API level 26 (Android O), so older devices take the
        // builder path that has no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getNotificationV2(context);
        } else {
            return getNotificationV1(context);
        }
    }

    private Notification getNotificationV1(Context context) {
        Intent notificationIntent = new Intent(context, V2rayMainActivity.class);
        // Request code 0 with the same intent on each call lets Android match and return the
        // existing PendingIntent instead of making a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        compatBuilder = new NotificationCompat.Builder(context);
        compatBuilder.setContentTitle("Privacy Connection Established")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.freeconnect_small_icon)
                .setContentIntent(pendingIntent);

        // Only Connecting and Connected set content text; a NotConnected status leaves the
        // notification with just its title.
        if (ConnectStatus.getInstance().getStatus() == ConnectStatus.Connecting) {
            compatBuilder.setContentText("Connecting...");
        } else if (ConnectStatus.getInstance().getStatus() == ConnectStatus.Connected) {
            compatBuilder.setContentText(NetSpeed.getInstance().getFormatNetSpeed());
        }
        return compatBuilder.build();
    }

    private Notification getNotificationV2(Context context) {
        // A new builder is made on every call, so no text or flags are carried over from an
        // earlier notification.
        notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        if (!this.initialize) {
            // The channel must exist under this id before a notification built for
            // NOTIFICATION_CHANNEL_ID can be shown on Android O and later.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Fast VPN Service", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            this.initialize = true;
        }
        Intent notificationIntent = new Intent(context, V2rayMainActivity.class);
        // FLAG_IMMUTABLE keeps other apps from changing the intent; newer Android versions require
        // PendingIntents to declare whether they are mutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.freeconnect_small_icon)
                .setContentTitle("Privacy Connection Established")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);
        if (ConnectStatus.getInstance().getStatus() == ConnectStatus.Connecting) {
            notificationBuilder.setContentText("Connecting...");
        } else if (ConnectStatus.getInstance().getStatus() == ConnectStatus.Connected) {
            notificationBuilder.setContentText(NetSpeed.getInstance().getFormatNetSpeed());
        }
        return notificationBuilder.build();
    }

    /**
     * Other code needs this id to refer to or replace the same notification that
     * updateNotification posts.
     */
    public static int getNotifyId() {
        return notifyID;
    }
}
