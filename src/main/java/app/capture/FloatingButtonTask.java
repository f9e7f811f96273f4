/*
 * Runnable that detaches the controller's button for type 0. For any other type it re-attaches the
 * button when the library is enabled, and otherwise queues an x0_2 task built from itself.
 */
package app.capture;

import androidx.appcompat.app.x0_2;

import com.instabug.library.InstabugState;

public final class FloatingButtonTask implements Runnable {

    public final int type;
    public final FloatingButtonController manager;

    public FloatingButtonTask(FloatingButtonController manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                manager.removeFromWindow();
                break;
            default:
                // Re-attaching needs the ENABLED state and a non-null result from g_2.n().
                if (com.instabug.library.j_2.a().a != InstabugState.ENABLED || com.instabug.library.core.g_2.n() == null) {
                    com.instabug.library.util.threading.d_2.o(new x0_2(this, 29));
                } else {
                    manager.hide();
                    // The button is hidden first, then layoutParams is cleared before attaching
                    // again.
                    manager.layoutParams = null;
                    manager.attachToActivity();
                }
                break;
        }
    }

}
