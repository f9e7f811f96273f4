/*
 * Stand-in for com.instabug.apm.webview.dispatch.b_2, R8's name of the bug-report SDK's APM WebView dispatch
 * listener (not served, in no file): the type of the listeners the WebView dispatcher keeps. No member of it is
 * called.
 */
package com.instabug.apm.webview.dispatch;

public interface b_2 {
}
