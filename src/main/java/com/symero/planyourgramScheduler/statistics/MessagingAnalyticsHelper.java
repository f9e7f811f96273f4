package com.symero.planyourgramScheduler.statistics;

// held back until UserLeap (not served) is in the build
/*
import androidx.fragment.app.e0_2;
*/

import com.google.firebase.messaging.RemoteMessage;
// held back until UserLeap (not served) is in the build
/*
import com.userleap.UserLeap;
*/

/**
 * Entry points that pass push messages and survey actions on to their analytics helpers.
 */
public abstract class MessagingAnalyticsHelper {
    public static void handleVeroMessage(RemoteMessage message) {
        // Runs on a global scope, so message handling is not cancelled with any screen.
        VeroHelper.INSTANCE.handleMessage(message);
    }

    // held back until UserLeap (not served) is in the build
    /*
    public static void trackUserLeapAction(String action, e0_2 activity) {
        UserLeap.INSTANCE.track(action, new UserLeapHelper$trackAction$1(activity, action));
    }
    */
}
