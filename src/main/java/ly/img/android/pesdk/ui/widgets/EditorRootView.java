/*
 * Root layout that handles touches normally while enabled and, while disabled, claims every touch
 * for itself so its children receive none. While attached it is registered as a settings event
 * listener with the StateHandler found from its context, and it is unregistered on detach.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class EditorRootView extends RelativeLayout {

  public EditorRootView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setEnabled(true);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Disabled: the event is reported as consumed without running the layout's own handling.
    boolean value = true;
    if (this.isEnabled()) {
      value = super.onTouchEvent(event);
    }
    return value;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning true while disabled intercepts the gesture, so no child receives it.
    boolean value = true;
    if (this.isEnabled()) {
      value = super.onTouchEvent(event);
    }
    return value;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    try {
      StateHandler stateHandler = StateHandler.findInViewContext(this.getContext());
      // Paired with the unregister call on detach; if no StateHandler is found, the stack trace is
      // printed and attaching goes on.
      stateHandler.registerSettingsEventListener(this);
    } catch (StateHandler.StateHandlerNotFoundException exception) {
      exception.printStackTrace();
    }

  }

  @Override
  public final void onDetachedFromWindow() {
    try {
      StateHandler stateHandler = StateHandler.findInViewContext(this.getContext());
      stateHandler.unregisterSettingsEventListener(this);
    } catch (StateHandler.StateHandlerNotFoundException exception) {
      exception.printStackTrace();
    }

    // The listener is removed before the parent class finishes detaching.
    super.onDetachedFromWindow();
  }
}
