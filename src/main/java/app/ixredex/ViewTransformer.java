package app.ixredex;

import android.view.View;

/**
 * Creates child wrappers sharing this transformer, so a whole tree is walked with one instance.
 */
public final class ViewTransformer implements Transformer {
    @Override
    public final ViewGroupTransformer wrapViewGroup(Object view) {
        View originView = (View) view;
        io.sentry.util.a.p(originView, "origin");
        return new ViewGroupTransformer(originView, this);
    }
}
