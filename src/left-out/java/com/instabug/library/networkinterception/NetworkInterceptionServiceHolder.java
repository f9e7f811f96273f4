package com.instabug.library.networkinterception;

import kotlin.g_2;
import kotlin.i_2;

public abstract class NetworkInterceptionServiceHolder {

    /**
     * Created lazily on first access.
     */
    public static final g_2 serviceLocator = i_2.b(NetworkInterceptionServiceLocator$a.instance);
}
