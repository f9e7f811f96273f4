/*
 * Routes a click to the controller by a type fixed at construction: type 0 passes the hosting
 * activity to a library call and then runs the close handler, and every other value runs the
 * action handler.
 */
package ui.base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionType;
    public final ChatNotificationController host;

    public NavigationClickListener(ChatNotificationController host, int type) {
        this.actionType = type;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int i = actionType;
        ChatNotificationController host = this.host;
        switch (i) {
            case 0:
                FragmentActivity activity = host.getActivity();
                // A detached fragment has no activity, but the close handler still runs.
                if (activity != null) {
                    com.instabug.library.util.h_2.S(activity);
                }
                host.handleCloseClick();
                return;

            default:
                host.handleActionClick();
                return;
        }
    }
}
