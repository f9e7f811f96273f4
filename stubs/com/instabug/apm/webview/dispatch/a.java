/*
 * Stand-in for com.instabug.apm.webview.dispatch.a, R8's name of the bug-report SDK's APM WebView dispatch
 * registry (not served, in no file): the listeners shared by every WebView dispatcher, weakly held as each
 * dispatcher's own set (apm/dispatch/ListenerTask adds and removes them).
 */
package com.instabug.apm.webview.dispatch;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a {
    public static final Set a_3 = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));

    private a() {
    }
}
