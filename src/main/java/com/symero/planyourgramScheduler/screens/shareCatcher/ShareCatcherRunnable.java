/*
 * Reports with a long toast that GIF files cannot be shared; action 0 only shows the message,
 * while any other value also finishes the activity.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.widget.Toast;

public final class ShareCatcherRunnable implements Runnable {
    public final int action;
    public final ShareCatcherActivity activity;

    public ShareCatcherRunnable(ShareCatcherActivity activity, int i) {
        super();
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShareCatcherActivity activity = this.activity;
        // For example, action 1 shows the toast and then calls finish, which closes the share
        // screen.
        switch (action) {

            case 0:
                Toast.makeText(activity, "GIF file are not supported for sharing.", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(activity, "GIF file are not supported for sharing.", Toast.LENGTH_LONG).show();
                activity.finish();
                return;
        }
    }
}
