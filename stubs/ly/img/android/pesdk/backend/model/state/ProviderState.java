/*
 * Stand-in for the photo editor SDK's provider state (in no file, not served): the editor's register of the
 * image views (ImageSourceView) attached to its windows, held weakly, a view added when it is attached and
 * taken out when it is detached.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.utils.WeakCallSet;

public class ProviderState extends ImglyState {
    private final ViewRegister imageSourceViews = new ViewRegister();

    public ViewRegister getImageSourceViews() {
        return imageSourceViews;
    }

    /** A weak set of views: one entry a view, dropped once the view is gone. */
    public static final class ViewRegister extends WeakCallSet {
        public void register(Object view) {
            addOrQueue(view, true);
        }

        /** Takes the view out; without wait it is queued while the set is in use. */
        public boolean unregister(Object view, boolean wait) {
            return removeOrQueue(view, wait);
        }
    }
}
