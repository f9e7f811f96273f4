/*
 * Walks a transformed view tree depth first and gathers the on-screen rectangles of views the
 * filter matches. A view whose id is in ibgComponentsIds is skipped along with its whole subtree.
 * A matched view's children are not visited, so nested matches add no extra rects.
 */
package capture;

import android.graphics.Rect;
import android.view.View;

import app.ixredex.TransformedNode;
import app.ixredex.ViewGroupTransformer;
import app.ixredex.ViewUserStepBuilder;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewRectCollector implements CollectionClickListener {
    public final com.google.android.exoplayer2.drm.a originRef;
    public final ViewFilter filter;

    public ViewRectCollector(final ViewFilter filter, final com.google.android.exoplayer2.drm.a originRef) {
        this.filter = filter;
        this.originRef = originRef;
    }

    public final void collectVisibleRects(TransformedNode transformedNode, final ArrayList list, final int[] ibgComponentsIds) {
        final ViewUserStepBuilder builder = (ViewUserStepBuilder) transformedNode;
        Intrinsics.checkNotNullParameter(ibgComponentsIds, "ibgComponentsIds");
        Object isComponent;
        try {
            final Object origin = builder.originView.get();
            if (origin == null) {
                throw new IllegalArgumentException("Origin View is null".toString());
            }
            // If the origin lookup fails here, the failure counts as not a component and the walk
            // goes on.
            isComponent = ArraysKt.contains(ibgComponentsIds, ((View) origin).getId());
        } catch (Throwable e) {
            isComponent = ResultKt.createFailure(e);
        }
        // Views belonging to the SDK's own components are skipped
        if ((Boolean) (isComponent instanceof Result.Failure ? Boolean.FALSE : isComponent)) {
            return;
        }
        if (this.filter.matches(transformedNode)) {
            final Object origin = builder.originView.get();
            // Unlike the check above, a null origin at this point throws out of the whole walk.
            if (origin == null) {
                throw new IllegalArgumentException("Origin View is null".toString());
            }
            final View view = (View) origin;
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false for a view with no visible area, and such a view
            // adds nothing.
            if (!view.getGlobalVisibleRect(rect)) {
                rect = null;
            }
            if (rect != null) {
                list.add(rect);
            }
            return;
        }
        // Non-matching nodes are read as ViewGroupTransformer, and null children are skipped.
        // Example: a root whose child A is matched and visible, and whose child B has a listed id,
        // adds only A's rect.
        final ViewGroupTransformer viewGroupTransformer = (ViewGroupTransformer)transformedNode;
        for (int childCount = viewGroupTransformer.getChildCount(), i = 0; i < childCount; ++i) {
            final TransformedNode childTransformer = viewGroupTransformer.getChildTransformer(i);
            if (childTransformer != null) {
                this.collectVisibleRects(childTransformer, list, ibgComponentsIds);
            }
        }
    }
}
