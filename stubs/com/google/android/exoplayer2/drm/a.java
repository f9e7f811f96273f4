/*
 * Stand-in for com.google.android.exoplayer2.drm.a, R8's merged name of several APM providers (in no file; the served
 * ExoPlayer has no such class): one provider kind, which the WebView dispatcher and session registry are given;
 * what its kinds provide is in no file, so it hands out none.
 */
package com.google.android.exoplayer2.drm;

import com.instabug.apm.di.c_2;

public class a implements c_2 {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
