package ui.results;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Hands the subclass's Context to FrameLayout; subclasses get no other constructor.
 */
public abstract class TrackFrameLayout extends FrameLayout {
    protected TrackFrameLayout(Context context) {
        super(context);
    }
}
