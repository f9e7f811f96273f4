/*
 * Runnable with two steps: action 0 only queues a new task with action 1 through d_2.o. Action 1,
 * or any other non-zero value, shows the recording button on the activity from m_2.i.a() if there
 * is one.
 */
package app.capture;

import android.app.Activity;

public final class ScreenRecordingTask implements Runnable {

    public final int action;
    public final ScreenRecordingFabController manager;

    public ScreenRecordingTask(ScreenRecordingFabController manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                com.instabug.library.util.threading.d_2.o(new ScreenRecordingTask(manager, 1));
                break;
            default:
                Activity current = com.instabug.library.tracking.m_2.i.a();
                if (current != null) {
                    manager.showOnActivity(current);
                }
                break;
        }
    }
}
