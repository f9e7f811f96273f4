/*
 * Stand-in for com.instabug.apm.di.e_2, R8's merged name of an APM service locator's factory (in no file, not
 * served): a session's WebView traces' tracker made from its id, which profiler/hangs/SessionFactory hands on
 * while partial view tracing is on.
 */
package com.instabug.apm.di;

import app.util.Transformer;

public interface e_2 extends Transformer {
}
