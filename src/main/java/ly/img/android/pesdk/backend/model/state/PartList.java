package ly.img.android.pesdk.backend.model.state;

import java.util.Iterator;

import ly.img.android.pesdk.utils.WeakCallSet;

// Forwards the part to every registered listener.
public final class PartList extends WeakCallSet implements ly.img.android.pesdk.backend.model.TimelineListener {
    /**
     * Every registered element must be a TimelineListener or the cast fails; listeners are called in iteration
     * order.
     */
    @Override
    public final void onPartChanged(final ly.img.android.pesdk.backend.model.TrimmableMediaSource part) {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((ly.img.android.pesdk.backend.model.TimelineListener) iterator.next()).onPartChanged(part);
        }
    }
}
