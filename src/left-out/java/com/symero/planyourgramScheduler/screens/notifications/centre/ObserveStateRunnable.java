/*
 * Holds a notification-centre state and the activity it belongs to, so that running it later
 * passes both to the static onStateChanged handler.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

public final class ObserveStateRunnable implements Runnable {
    public final NotificationCentreState state;
    public final NotificationCentreActivity activity;

    public ObserveStateRunnable(final NotificationCentreState state, final NotificationCentreActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void run() {
        NotificationCentreActivity$observe$1$4.onStateChanged(state, activity);
    }
}
