/*
 * Wraps single Android calls behind static methods: building high-importance notification channels
 * under fixed ids, toggling their lights, badge and vibration, deleting channels by the same ids,
 * registering a receiver with flags, creating an exception and clipping a canvas. None of the
 * methods registers a channel; callers must pass the built and configured channel to
 * NotificationManager themselves.
 */
package com.symero.planyourgramScheduler.services.container;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Path;

import java.nio.file.FileSystemException;

/**
 * Static wrappers around framework calls: notification channels, receivers and canvas clipping.
 */
public abstract class NotificationUtils {
    /**
     * The uploader and downloader channels pass this text as a literal, so editing the constant
     * changes neither.
     */
    public static final String CHANNEL_NAME = "Uploading channel";

    /**
     * Returns the same channel so setters can be chained; like the other setters, it only takes
     * effect if applied before the channel is created with NotificationManager.
     */
    public static NotificationChannel enableChannelLights(NotificationChannel channel) {
        channel.enableLights(true);
        return channel;
    }

    public static NotificationChannel enableAppBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
        return channel;
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * The id must match the one in createNewChatsChannel, or that channel is left in place.
     */
    public static void deleteNewChatsChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("intercom_new_chats_channel");
    }

    public static NotificationChannel createActionsChannel(String name) {
        // High importance lets these notifications make a sound and show as heads-up.
        return new NotificationChannel("intercom_actions_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void deleteActionsChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("intercom_actions_channel");
    }

    public static NotificationChannel createUploaderChannel() {
        return new NotificationChannel("PLAN_UPLOADER", "Uploading channel", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createChatRepliesChannel(String name) {
        return new NotificationChannel("intercom_chat_replies_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createChannel(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Uses the flags overload of registerReceiver and returns its result, the current sticky
     * intent matching the filter or null.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, 2);
    }

    /**
     * Only builds the exception; the caller has to throw it.
     */
    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static void noOp() {}

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void deleteChatRepliesChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("intercom_chat_replies_channel");
    }

    /**
     * Canvas.clipOutPath exists only from API 26 on.
     */
    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    /**
     * Shares the uploader channel's display name but has its own id, so both can exist side by
     * side and show the same name in system settings.
     */
    public static NotificationChannel createDownloaderChannel() {
        return new NotificationChannel("PLAN_DOWNLOADER", "Uploading channel", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createNewChatsChannel(String name) {
        return new NotificationChannel("intercom_new_chats_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
