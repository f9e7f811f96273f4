/*
 * Receives the PixelCopy result for a bitmap captured from an activity and reports it through an
 * rx Emitter, either the bitmap via onNext or an exception via onError. Both outcomes queue a
 * DiagnosticsDispatchTask with the extras map on ThreadPoolManager, and neither calls onComplete.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.instabug.library.diagnostics.DiagnosticsDispatchTask;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.threading.ThreadPoolManager;

import logging.DropboxHelper;

import rx.Emitter;

import unnamed.ComposeHelpersKt;

import java.util.HashMap;

/**
 * PixelCopyListener is responsible for handling PixelCopy.OnPixelCopyFinishedListener callback
 * that is finished
 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final Activity activity;
    public final Bitmap bitmap;
    public final Emitter emitter;
    public final HashMap extras;

    public PixelCopyListener(Activity activity, Bitmap bitmap, Emitter emitter, HashMap extras) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.emitter = emitter;
        this.extras = extras;
    }

    @Override
    public final void onPixelCopyFinished(int resultCode) {
        Emitter senderEmmiter = this.emitter;
        HashMap params = this.extras;
        Bitmap bm = this.bitmap;
        // Any value other than PixelCopy.SUCCESS is treated as a failure.
        if (resultCode == PixelCopy.SUCCESS) {
            // DropboxHelper processing runs only when the settings flag is on. It runs on this
            // callback's thread before the bitmap is emitted, so it sees the bitmap first.
            if (ComposeHelpersKt.getSettingsInstance().isScreenshotProcessingEnabled) {
                Activity activity = this.activity;
                DropboxHelper.processScreenshot(activity, bm);
            }
            // On success the diagnostics task is queued before onNext; on failure it is queued
            // after onError.
            DiagnosticsDispatchTask task = new DiagnosticsDispatchTask(params, 2);
            ThreadPoolManager.execute(task);
            // The bitmap is passed on unrecycled; from here its use belongs to the emitter's
            // subscriber.
            senderEmmiter.onNext((Object) bm);
        } else {
            // The bitmap is recycled before onError, so nothing downstream may touch it after a
            // failed copy.
            bm.recycle();
            String message = "Something went wrong while capturing screenshot using PixelCopy." +
                    "request resultCode: " + resultCode;
            String tag = "IBG-Core";
            InstabugUtils.logError(tag, message);
            Exception exception = new Exception(message);
            senderEmmiter.onError(exception);
            DiagnosticsDispatchTask task = new DiagnosticsDispatchTask(params, 2);
            ThreadPoolManager.execute(task);
        }
    }
}
