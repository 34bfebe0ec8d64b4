/*
 * Puts the service into the foreground with a notification and refuses binding by returning null
 * from onBind. Each start command builds a notification and calls startForeground. On Android O
 * and later the notification goes through a channel created first. Earlier versions use
 * NotificationCompat. From Android Q on, the call also declares the media-projection foreground
 * type.
 */
package org.welvitra.recentappswitcher.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.ids.StringResIds;

/**
 * A simple service class to go foreground
 */
public class MyService extends Service {
    public MyService() {
    }

    /**
     * Registers a channel with the given id, no importance and private lockscreen visibility. It
     * returns the id unchanged so the caller can hand it straight to the builder.
     * NotificationChannel needs API 26, so this may only be called on O or later. Registering an
     * existing id again does not add a second channel.
     */
    public String createChannel(String str) {
        NotificationChannel notificationChannel;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationChannel = new NotificationChannel(str, "My Background Service", NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLightColor(-16776961);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);
        return str;
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The channel id is the decimal string of this number, so every start reuses the same
        // channel.
        final String NOTIFICATION_CHANNEL_ID_SERVICE = String.valueOf(2323);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = createChannel(NOTIFICATION_CHANNEL_ID_SERVICE);
            Notification notification = new Notification.Builder(this, channelId)
                            .setContentTitle(getString(StringResIds.notificationTitle))
                            .setContentText("Call service foreground")
                            .setAutoCancel(true)
                            .build();

            // From Q the foreground type is passed explicitly. The platform requires the
            // media-projection type to be declared for this service in the manifest, or
            // startForeground throws.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(1,
                        notification);

            }


        } else {

            // Pre-O path uses priority 0, the default level, and notification id 2 instead of 1.
            Notification notification =
                    new NotificationCompat.Builder(this)
                            .setContentTitle(getString(StringResIds.notificationTitle))
                            .setContentText("Call service foreground")
                            .setPriority(0)
                            .setAutoCancel(true)
                            .build();
            startForeground(2, notification);

        }
        // If the process is killed, the system does not recreate the service until something
        // starts it again.
        return START_NOT_STICKY;
    }
}
