package com.symero.planyourgramScheduler.statistics;

import androidx.fragment.app.e0_2;

import com.google.firebase.messaging.RemoteMessage;
import com.userleap.UserLeap;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.z0_2;

/**
 * Entry points that pass push messages and survey actions on to their analytics helpers.
 */
public abstract class MessagingAnalyticsHelper {
    public static void handleVeroMessage(RemoteMessage message) {
        // Runs on a global scope, so message handling is not cancelled with any screen.
        d0_2.D(z0_2.b, l0.c, null, new VeroHelper$handleMessage$1(message, null), 2);
    }

    public static void trackUserLeapAction(String action, e0_2 activity) {
        UserLeap.INSTANCE.track(action, new UserLeapHelper$trackAction$1(activity, action));
    }
}
