/*
 * Stand-in for com.instabug.library.networkinterception.NetworkInterceptionServiceLocator$a (in no file), R8's
 * lambda that makes the network interception's service locator (NetworkInterceptionServiceHolder's lazy).
 */
package com.instabug.library.networkinterception;

import kotlin.jvm.functions.Function0;

public final class NetworkInterceptionServiceLocator$a implements Function0<NetworkInterceptionServiceLocator> {
    public static final NetworkInterceptionServiceLocator$a instance = new NetworkInterceptionServiceLocator$a();

    private NetworkInterceptionServiceLocator$a() {
    }

    @Override
    public NetworkInterceptionServiceLocator invoke() {
        return new NetworkInterceptionServiceLocator();
    }
}
