package com.instabug.library.session;

import kotlin.g_2;
import kotlin.i_2;

public final class SessionHolder {
    /**
     * Holds the value built from SessionContextProvider.INSTANCE through i_2.b.
     */
    public static final g_2 session = i_2.b(SessionProviders.SessionContextProvider.INSTANCE);
}
