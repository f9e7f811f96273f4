package com.instabug.library.session;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SessionHolder {
    /**
     * Holds the value built from SessionContextProvider.INSTANCE, on first read.
     */
    public static final Lazy session = LazyKt.lazy(SessionContextProvider.INSTANCE);
}
