/*
 * Static entry points that forward a push message to VeroHelper and a named action to
 * UserLeapHelper, whose trackAction takes the activity first.
 */
package com.symero.planyourgramScheduler.statistics;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;

public abstract class MessagingAnalyticsHelper {
    public static void handleVeroMessage(RemoteMessage message) {
        VeroHelper.INSTANCE.handleMessage(message);
    }

    public static void trackUserLeapAction(String action, FragmentActivity activity) {
        UserLeapHelper.INSTANCE.trackAction(activity, action);
    }
}
