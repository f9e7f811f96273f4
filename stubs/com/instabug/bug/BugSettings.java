/*
 * Stand-in for com.instabug.bug.BugSettings, the bug-report SDK's bug-report settings: the custom texts
 * the app set for the SDK's placeholders (androidx.work.CustomPlaceHolders, R8's merged name).
 */
package com.instabug.bug;

import androidx.work.CustomPlaceHolders;

public final class BugSettings {
    public Object placeHolders = new CustomPlaceHolders();
}
