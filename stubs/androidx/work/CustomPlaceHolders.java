/*
 * Stand-in for androidx.work.CustomPlaceHolders as the bug-report SDK uses it (R8's merged name, no real
 * library has it): the texts the app set for the SDK's placeholders, by key.
 */
package androidx.work;

import java.util.HashMap;

public final class CustomPlaceHolders {
    public final HashMap placeHoldersMap = new HashMap();
}
