/*
 * Stand-in for com.instabug.chat.Replies (for the old AppManager), the bug-report SDK's switch of the team's
 * replies to a report: the state is the SDK's feature flag REPLIES.
 */
package com.instabug.chat;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;

public final class Replies {
    private Replies() {
    }

    public static void setState(Feature.State state) {
        InstabugCore.setFeatureState("REPLIES", state);
    }
}
