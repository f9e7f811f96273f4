/*
 * Opens a UI trace for a screen about to resume: it reads the device's state from the target
 * activity, builds a MilaTiaSnapshot, stores it in the handler's trace repository under the key
 * from buildScreenKey(target), then logs the start.
 */
package app.milatia.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;

import androidx.camera.core.impl.utils.q_2;

import app.ixdador.NativeMilaTiaHandler;
import app.milatia.model.MilaTiaSnapshot;

/**
 * A native screen about to resume: unless it is not traced, its UI trace starts at the resume time with the
 * device's battery level, power-save mode and orientation, kept under the screen's key.
 */
public final class PreResumedRunnable implements Runnable {
    public final Activity activity;
    public final NativeMilaTiaHandler handler;
    public final Object observer;
    public final Activity target;
    public final long resumedTime;
    public final q_2 heavyOpsState;

    public PreResumedRunnable(Activity activity, NativeMilaTiaHandler handler, Object observer, Activity target,
                              long resumedTime, q_2 heavyOpsState) {
        this.activity = activity;
        this.handler = handler;
        this.observer = observer;
        this.target = target;
        this.resumedTime = resumedTime;
        this.heavyOpsState = heavyOpsState;
    }

    @Override
    public void run() {
        // Screens the handler does not trace are skipped before any system service or resource is
        // read.
        if (!handler.isTraceable(target)) {
            return;
        }
        PowerManager powerManager = (PowerManager) target.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as power-save off.
        boolean powerSave = powerManager != null && powerManager.isPowerSaveMode();
        // Only ORIENTATION_LANDSCAPE reads as landscape; portrait, square and undefined all map to
        // portrait.
        String orientation = target.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
        String name = com.bumptech.glide.d_2.a(target);
        // An endTime of 0 marks the trace as running, so getDuration answers 0 until it ends;
        // resumedTime fills both start fields.
        MilaTiaSnapshot trace = new MilaTiaSnapshot(0, resumedTime, resumedTime,
                com.instabug.library.util.h_2.q(target), powerSave, orientation, name, String.valueOf(target.getTitle()));
        handler.getTraceRepository().a(handler.buildScreenKey(target), trace);
        handler.getLogger().logDebug("Started UI trace for screen " + name);
    }
}
