/*
 * Reacts to each broadcast by queuing work on a background thread through ThreadPoolManager, which
 * keeps onReceive short, since Android calls it on the main thread.
 */
package com.instabug.library.networkv2.detectors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.profileinstaller.d_2;

import com.instabug.library.util.threading.ThreadPoolManager;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public static final int defaultValue = 0;

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        ThreadPoolManager.runInBackground(new d_2(ctx, 4));
    }
}
