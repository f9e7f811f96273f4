package com.symero.planyourgramScheduler.utils.paymentHelper;

import android.content.Context;

import ly.img.android.camera.CameraController;

/**
 * R8's merged holder of one object per process, made from the first context that asks (kind 18:
 * the photo editor's camera controller, shared by its views).
 */
public final class e_2 {
    public final int kind;
    private CameraController instance;

    public e_2(int kind, int unused) {
        this.kind = kind;
    }

    public final synchronized CameraController f(Context context) {
        if (instance == null) {
            // The application's context, so the controller outlives the screen that asked first.
            Context appContext = context.getApplicationContext();
            instance = new CameraController(appContext != null ? appContext : context);
        }
        return instance;
    }
}
