package settings;

import androidx.appcompat.app.h0_2;

/**
 * The submit side of an announcement's screen: the presenter of its activity, which the answered announcement is
 * handed to.
 */
public final class CollectionClickListener {
    public final h0_2 activity;

    public CollectionClickListener(h0_2 activity) {
        this.activity = activity;
    }
}
