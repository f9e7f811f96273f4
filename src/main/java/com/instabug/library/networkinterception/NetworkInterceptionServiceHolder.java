/*
 * Holds a service locator that is created lazily on first access from
 * NetworkInterceptionServiceLocator$a.instance.
 */
package com.instabug.library.networkinterception;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NetworkInterceptionServiceHolder {

    public static final Lazy serviceLocator = LazyKt.lazy(NetworkInterceptionServiceLocator$a.instance);
}
