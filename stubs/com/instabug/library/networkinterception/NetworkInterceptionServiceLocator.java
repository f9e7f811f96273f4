/*
 * Stand-in for com.instabug.library.networkinterception.NetworkInterceptionServiceLocator (in no file), the
 * bug-report SDK's network interception services: the W3C trace settings, made on first use by
 * W3CTraceFeaturesProvider.
 */
package com.instabug.library.networkinterception;

import app.fendavan.W3CTraceFeatures;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NetworkInterceptionServiceLocator {
    private final Lazy<W3CTraceFeatures> w3cTraceFeatures = LazyKt.lazy(W3CTraceFeaturesProvider.INSTANCE);

    public W3CTraceFeatures getW3cTraceFeatures() {
        return w3cTraceFeatures.getValue();
    }
}
