/*
 * Relays system network changes to a BaseActivity: onAvailable and onLost each build their own
 * callback object and post BaseActivity.Companion.checkConnection with it to the UI thread.
 */
package com.symero.planyourgramScheduler.screens;

import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final BaseActivity activity;

    public NetworkStateCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        BaseActivity activity = this.activity;
        NetworkAvailableCallback baseActivity$networkCallback$1$onAvailable$1 = new NetworkAvailableCallback(activity);
        activity.getClass();
        // ConnectivityManager delivers these callbacks off the main thread, so the check goes
        // through runOnUiThread after super runs.
        activity.runOnUiThread(() -> BaseActivity.Companion.checkConnection(activity, baseActivity$networkCallback$1$onAvailable$1));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        BaseActivity activity = this.activity;
        NetworkLostCallback baseActivity$networkCallback$1$onLost$1 = new NetworkLostCallback(activity);
        activity.getClass();
        // Differs from onAvailable only in passing a NetworkLostCallback.
        activity.runOnUiThread(() -> BaseActivity.Companion.checkConnection(activity, baseActivity$networkCallback$1$onLost$1));
    }
}
