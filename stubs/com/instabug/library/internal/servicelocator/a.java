/*
 * Stand-in for com.instabug.library.internal.servicelocator.a, R8's name (in no file, no library has it) of the
 * bug-report SDK's core service locator's lazy services. Only what is called so far: w_3, the screenshot settings
 * (screenshot.ScreenshotConfigurationProviderImpl, in the core's preferences), made once when first asked for.
 */
package com.instabug.library.internal.servicelocator;

import kotlin.Lazy;
import kotlin.LazyKt;
import screenshot.ScreenshotConfigurationProviderImpl;

public final class a {
    public static final Lazy w_3 = LazyKt.lazy(ScreenshotConfigurationProviderImpl::new);

    private a() {
    }
}
