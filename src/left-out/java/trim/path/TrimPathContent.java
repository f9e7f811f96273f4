/*
 * Builds start, end and offset animations from a trim path model and registers each with the
 * layer. It subscribes to all three and passes every change notification on to each listener added
 * through addUpdateListener. The hidden flag and trim type are copied from the model unchanged.
 */
package trim.path;

import animation.AnimationListener;
import animation.ValueAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath$Type;
import layer.Layer;
import model.TrimPathModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Trim path content that forwards changes of its start, end and offset animations to its listeners.
 */
public final class TrimPathContent implements CollectionClickListener, AnimationListener {
    public final boolean hidden;
    public final ShapeTrimPath$Type trimType;
    public final ValueAnimation start;
    public final ValueAnimation end;
    public final ValueAnimation offset;

    /**
     * Listeners are called in the order they were added, and one added twice is called twice.
     */
    public final ArrayList listeners = new ArrayList();


    public TrimPathContent(Layer layer, TrimPathModel trimPath) {
        hidden = trimPath.hidden;
        trimType = trimPath.type;
        // Each createAnimation result is cast, so a model that returns another animation type
        // fails here with ClassCastException.
        start = (ValueAnimation)trimPath.start.createAnimation();
        end = (ValueAnimation)trimPath.end.createAnimation();
        offset = (ValueAnimation)trimPath.offset.createAnimation();

        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);

        start.addListener(this);
        end.addListener(this);
        offset.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // The loop reads size on every pass, so a listener added during a notification is called
        // in that same pass.
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener)listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public void processContent(List contentsBefore, List contentsAfter) {

    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }
}
