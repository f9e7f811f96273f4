/*
 * Pull-to-refresh listener tied to a NotificationCentreActivity; each refresh gesture calls
 * loadMore on the activity's view model.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * The pull-to-refresh's listener: it loads the notifications again from the first page.
 */
public final class NotificationCentreCallbacks implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationCentreActivity activity;

    public NotificationCentreCallbacks(final NotificationCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Object companion = NotificationCentreActivity.Companion;
        // Throws if the activity is null, before the view model is read.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().loadMore();
    }
}
