/*
 * Base holder that finds the StateHandler through its item view's context when built, and is
 * registered for settings events only while attached, calling onAttachedToList and
 * onDetachedFromList around that.
 */
package ly.img.android.pesdk.ui.adapter;

import android.view.View;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class c_2 extends k_2 {
    protected final StateHandler stateHandler;

    public c_2(View itemView) {
        super(itemView);
        try {
            this.stateHandler = StateHandler.findInViewContext(itemView.getContext());
        }
        catch (StateHandler.StateHandlerNotFoundException exception) {
            exception.printStackTrace();
            // If the context has no StateHandler, construction fails with a RuntimeException, so
            // this holder works only inside such a host.
            throw new RuntimeException("No StateHandler found, this list is only usable with ImgLyActivity or similar");
        }
    }

    public StateHandler getStateHandler() {
        return this.stateHandler;
    }

    @Override
    public final void onAttached() {
        // The isAttached guard makes repeated attach or detach calls do nothing, so the listener
        // is registered at most once and unregistered only after it was registered.
        if (!isAttached) {
            isAttached = true;
            stateHandler.registerSettingsEventListener(this);
            onAttachedToList();
        }
    }

    @Override
    public final void onDetached() {
        if (isAttached) {
            isAttached = false;
            stateHandler.unregisterSettingsEventListener(this);
            onDetachedFromList();
        }
    }
}
