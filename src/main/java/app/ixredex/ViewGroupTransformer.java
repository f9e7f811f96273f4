/*
 * Wraps a view as a tree node that TargetFinder.findTarget walks: it reports how many children the
 * view has, wraps a child through the stored transformer on demand, and classifies the view into
 * bit flags.
 */
package app.ixredex;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupTransformer extends ViewUserStepBuilder {

    public ViewGroupTransformer(View originView, Transformer transformer) {
        super(originView, transformer);
        Intrinsics.checkNotNullParameter(originView, "originView");
        Intrinsics.checkNotNullParameter(transformer, "nextGenTransformer");
        
    }

    /**
     * A fresh wrapper is made on each call, and every child, leaf or group, is wrapped as a
     * ViewGroupTransformer. A non-group view or an out-of-range index gives null. Any exception
     * inside the try, such as a ClassCastException when the transformer is not a ViewTransformer,
     * also gives null. A cleared origin reference is checked before the try and still throws.
     */
    public final TransformedNode getChildTransformer(final int index) {
        View view = originView.get();
        if (view == null) {
            throw new IllegalArgumentException("Origin View is null".toString());
        }
        try {
            ViewGroup viewGroup = null;
            if (view instanceof ViewGroup) {
                viewGroup = (ViewGroup) view;
            }

            View childView = viewGroup != null ? viewGroup.getChildAt(index) : null;
            ViewGroupTransformer childTransformer = childView != null ? ((ViewTransformer) transformer).wrapViewGroup(childView) : null;

            return (TransformedNode) childTransformer;
        } catch (Throwable e) {
            return null;
        }
    }

    public final int getChildCount() {
        View view = originView.get();
        if (view == null) {
            throw new IllegalArgumentException("Origin View is null".toString());
        }
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        // Leaf views report 0, so the child loop in findTarget does not run for them.
        return viewGroup != null ? viewGroup.getChildCount() : 0;
    }

    // Bit flags: 1 for text, 2 for editable text, 4 for image-like views
    public final int getTouchFlags() {
        try {
            View view = originView.get();
            if (view == null) {
                throw new IllegalArgumentException("Origin View is null".toString());
            }
            int flags = 0;
            // Flags combine: an EditText is also a TextView, so it yields 1 | 2 = 3, an ImageView
            // yields 4, and a plain View yields 0.
            if (view instanceof TextView) {
                flags = 1;
            } else {
                flags = 0;
            }

            if ((view instanceof EditText) || (view instanceof SearchView) || (view instanceof android.widget.SearchView)) {
                flags |= 2;
            }

            if ((view instanceof ImageView) || (view instanceof ImageSwitcher) || (view instanceof SurfaceView) || (view instanceof TextureView)) {
                flags |= 4;
            }
            return flags;
        } catch (Throwable e) {
            return 0;
        }
    }

}
