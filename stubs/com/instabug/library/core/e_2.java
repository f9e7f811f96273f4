/*
 * Stand-in for com.instabug.library.core.e_2, an R8-merged adapter (in no file, no library has it; here merged with
 * the Sprig SDK's): kind 6, the survey web view's dismiss-on-page-change listener, which hands the page's setting to
 * its function c (sprig/bridge/JsBridge). Other kinds are in no file.
 */
package com.instabug.library.core;

import kotlin.jvm.functions.Function1;

import sprig.bridge.DismissListener;

public final class e_2 implements DismissListener {
    public final Function1 c;
    public final int kind;

    public e_2(Function1 c, int kind) {
        this.c = c;
        this.kind = kind;
    }
}
