/*
 * Four drawable ids for the notification centre's empty state, collected once into a list when the
 * class loads, in the order written.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import com.symero.planyourgramScheduler.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NotificationCentreResources {

    public static final List<Integer> emptyStateImages;
    static {
        emptyStateImages = CollectionsKt.listOf(new Integer[] {R.drawable.ic_notif_centre_empty_state_1, R.drawable.ic_notif_centre_empty_state_2, R.drawable.ic_notif_centre_empty_state_3, R.drawable.ic_notif_centre_empty_state_4});
    }
}
