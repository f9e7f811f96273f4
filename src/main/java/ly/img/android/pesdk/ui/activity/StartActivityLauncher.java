/*
 * Permission callback that starts an ImgLyIntent without expecting a result. When permission is
 * granted, it relays to the host's listener and then starts the intent from the host's activity,
 * platform fragment or androidx fragment, checked in that order. When permission is denied, it
 * only relays to the listener.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import app.permissions.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class StartActivityLauncher implements PermissionCallback {
    public final ActivityHost host;
    public final ImgLyIntent intent;

    public StartActivityLauncher(ActivityHost host, ImgLyIntent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public final void onDenied() {
        host.dispatchPreLaunch();
    }

    @Override
    public final void onGranted() {
        host.dispatchPreStart();
        Intent intent = this.intent.getIntent();
        if (host.activity != null) {
            Activity activity = host.activity;
            activity.startActivity(intent);
        } else if (host.fragment != null) {
            Fragment fragment = host.fragment;
            fragment.startActivity(intent);
        } else {
            androidx.fragment.app.Fragment fragment = this.host.supportFragment;
            // Every ActivityHost constructor sets one component, so this branch always has the
            // androidx fragment.
            Intrinsics.checkNotNull(fragment);
            fragment.startActivity(intent);
        }
    }
}
