/*
 * Handles two kinds of events for a ScreenRecordingFabController. A boolean passed to accept sets
 * whether the stop button is enabled. A keyboard open or close passed to f moves the recording
 * button and then shows its controls again.
 */
package app.capture;

import android.app.Activity;

import app.util.functional.ConsumerCallback;

public final class RecordingStateListener implements ConsumerCallback, com.instabug.library.util.k_2 {
    public final ScreenRecordingFabController owner;

    public RecordingStateListener(ScreenRecordingFabController owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object enable) {
        // The argument must be a non-null Boolean; nothing changes while there is no stop button.
        Boolean enabled = (Boolean) enable;
        if (owner.stopButton != null) {
            owner.stopButton.setEnabled(enabled);
        }
    }

    @Override
    public final void f(boolean open) {
        owner.keyboardAware = open;
        if (open) {
            Activity activity = owner.activityRef != null ? owner.activityRef.get() : null;
            if (activity != null && owner.recordingFab != null) {
                int fabOffset = owner.getFabYOffset(activity);
                int[] loc = new int[]{0, 0};
                owner.recordingFab.getLocationOnScreen(loc);
                // A button sitting at topY stays there; anywhere else it moves to the offset from
                // getFabYOffset, keeping its x.
                int targetY = loc[1] == owner.topY ? owner.topY : fabOffset;
                owner.recordingFab.h(loc[0], targetY);
            }
        } else {
            owner.updatePosition();
        }
        // Controls are shown again after either branch whenever controlsShown is set.
        if (owner.controlsShown) {
            owner.showControls();
        }
    }
}
