/*
 * Wraps any view as a ViewGroupTransformer that holds this factory, so each wrapped node can wrap
 * its own children the same way.
 */
package app.ixredex;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTransformer implements Transformer {
    @Override
    public final ViewGroupTransformer wrapViewGroup(Object view) {
        View originView = (View) view;
        Intrinsics.checkNotNullParameter(originView, "origin");
        return new ViewGroupTransformer(originView, this);
    }
}
