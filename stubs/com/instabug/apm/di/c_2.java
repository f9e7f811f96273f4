/*
 * Stand-in for com.instabug.apm.di.c_2, R8's merged name of the APM service locator's providers (in no file, not
 * served): the type the WebView dispatcher keeps its performance provider as; no member called.
 */
package com.instabug.apm.di;

public interface c_2 {
}
