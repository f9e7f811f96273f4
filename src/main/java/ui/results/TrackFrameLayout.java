package ui.results;

import android.widget.FrameLayout;

/**
 * Always passes a null Context to FrameLayout; subclasses get no other constructor.
 */
public abstract class TrackFrameLayout extends FrameLayout {
    protected TrackFrameLayout() {
        super(null);
    }
}
