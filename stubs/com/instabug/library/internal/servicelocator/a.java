/*
 * Stand-in for com.instabug.library.internal.servicelocator.a, R8's name (in no file, no library has it) of the
 * bug-report SDK's core service locator's lazy services. Only what is called so far: w_3, the screenshot settings
 * (screenshot.ScreenshotConfigurationProviderImpl, in the core's preferences), made once when first asked for; an app
 * state event handler for a listener (a), and the toggleable the extra screenshot button switches off while it shows
 * (b_4; the SDK's part that makes it is in no file, so it stays null).
 */
package com.instabug.library.internal.servicelocator;

import appstate.AppStateEventHandler;
import appstate.AppStateListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import screenshot.ScreenshotConfigurationProviderImpl;
import toggling.Toggleable;

public final class a {
    public static final Lazy w_3 = LazyKt.lazy(ScreenshotConfigurationProviderImpl::new);
    public static Toggleable b_4;

    private a() {
    }

    public static AppStateEventHandler a(AppStateListener listener) {
        return new AppStateEventHandler(listener);
    }
}
