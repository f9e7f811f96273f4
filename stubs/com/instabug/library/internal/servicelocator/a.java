/*
 * Stand-in for com.instabug.library.internal.servicelocator.a, R8's name (in no file, not served) of the
 * bug-report SDK's core service locator: an app state event handler for a listener (a), and the toggleable
 * the extra screenshot button switches off while it shows (b_4; the SDK's part that makes it is in no file,
 * so it stays null).
 */
package com.instabug.library.internal.servicelocator;

import appstate.AppStateEventHandler;
import appstate.AppStateListener;
import toggling.Toggleable;

public final class a {
    public static Toggleable b_4;

    private a() {
    }

    public static AppStateEventHandler a(AppStateListener listener) {
        return new AppStateEventHandler(listener);
    }
}
