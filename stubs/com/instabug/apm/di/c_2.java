/*
 * Stand-in for com.instabug.apm.di.c_2, R8's merged name of the APM service locator's providers (in no file, not
 * served): a provider, its one member invoke() handing out what it provides (the type the WebView dispatcher keeps
 * its performance provider as; app.diagnostics.ConfigProvider's kinds).
 */
package com.instabug.apm.di;

public interface c_2<T> {
    T invoke();
}
