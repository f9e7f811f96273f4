/*
 * Stand-in for com.instabug.chat.Chats (for the old AppManager), the bug-report SDK's switch of the chats a user
 * starts: the state is the SDK's feature flag CHATS.
 */
package com.instabug.chat;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;

public final class Chats {
    private Chats() {
    }

    public static void setState(Feature.State state) {
        InstabugCore.setFeatureState("CHATS", state);
    }
}
