package com.symero.planyourgramScheduler.screens.notifications.centre;

import g5.j_2;

/**
 * Paging callback that loads the next page of notifications whenever o() fires.
 */
public final class NotificationCentreCallbacks implements j_2 {
    public final NotificationCentreActivity activity;

    public NotificationCentreCallbacks(final NotificationCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void o() {
        Object companion = NotificationCentreActivity.Companion;
        // Fails fast if the activity reference is null.
        io.sentry.util.a.p(activity, "this$0");
        activity.getViewModel().loadMore();
    }
}
