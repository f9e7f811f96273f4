/*
 * Permission callback that starts an ImgLyIntent for a result from an ActivityHost. When
 * permission is granted, it first relays to the host's listener. It then calls
 * startActivityForResult on the host's activity, platform fragment or androidx fragment, whichever
 * is set, so the result returns to that component with requestCode. When permission is denied, it
 * only relays to the host's listener.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import app.permissions.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResultLauncher implements PermissionCallback {
    public final ActivityHost host;
    public final ImgLyIntent intent;
    public final int requestCode;

    public StartActivityForResultLauncher(ActivityHost host, ImgLyIntent intent, int requestCode) {
        this.host = host;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public final void onDenied() {
        host.dispatchPreLaunch();
    }

    @Override
    public final void onGranted() {
        host.dispatchPreStart();
        Intent intent = this.intent.getIntent();
        int requestCode = this.requestCode;
        if (host.activity != null) {
            Activity activity = host.activity;
            activity.startActivityForResult(intent, requestCode);
        } else if (host.fragment != null) {
            Fragment fragment = host.fragment;
            fragment.startActivityForResult(intent, requestCode);
        } else {
            androidx.fragment.app.Fragment fragment = this.host.supportFragment;
            // Every ActivityHost constructor sets one component, so when the first two are null
            // the androidx fragment is the one that is set.
            Intrinsics.checkNotNull(fragment);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
