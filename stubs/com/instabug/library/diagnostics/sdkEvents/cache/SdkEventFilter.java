/*
 * Stand-in for com.instabug.library.diagnostics.sdkEvents.cache.SdkEventFilter (in neither copy): the events
 * whose sent counts are taken off the stored ones, those counted at least once.
 */
package com.instabug.library.diagnostics.sdkEvents.cache;

import kotlin.jvm.functions.Function1;
import model.SdkEvent;

public final class SdkEventFilter implements Function1<SdkEvent, Boolean> {
    public static final SdkEventFilter INSTANCE = new SdkEventFilter();

    private SdkEventFilter() {
    }

    @Override
    public Boolean invoke(SdkEvent event) {
        return event.count > 0;
    }
}
