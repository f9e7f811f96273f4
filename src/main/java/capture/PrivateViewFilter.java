/*
 * Matches a node whose origin view is registered in the privateViews set read from settings, and
 * CaptureFactory always includes this filter. Every failure, including a null origin, counts as no
 * match.
 */
package capture;

import android.view.View;

import app.ixredex.TransformedNode;
import app.ixredex.ViewUserStepBuilder;

import java.util.Iterator;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PrivateViewFilter implements ViewFilter {
    public static final PrivateViewFilter instance;

    static {
        instance = new PrivateViewFilter();
    }

    @Override
    public final boolean matches(final TransformedNode transformedNode) {
        boolean isPrivate = false;
        if (transformedNode != null) {
            // The node is cast to ViewUserStepBuilder before the try, so a node of another type
            // throws instead of returning false.
            final ViewUserStepBuilder builder = (ViewUserStepBuilder) transformedNode;
            Object result;
            try {
                final Object origin = builder.originView.get();
                if (origin == null) {
                    throw new IllegalArgumentException("Origin View is null".toString());
                }
                final View view = (View) origin;
                com.instabug.library.settings.a.m();
                final Set privateViews = com.instabug.library.settings.e_2.a().u;
                Intrinsics.checkNotNullExpressionValue(privateViews, "getInstance()\n        .privateViews");
                search: {
                    if (!privateViews.isEmpty()) {
                        final Iterator iterator = privateViews.iterator();
                        View privateView;
                        do {
                            if (!iterator.hasNext()) {
                                break search;
                            }
                            privateView = (View) iterator.next();
                        } while (privateView == null || privateView.getId() != view.getId() || privateView != view);
                        isPrivate = true;
                    }
                }
                result = isPrivate;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // A failure result becomes false, so an error never marks a view private.
            isPrivate = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
        }
        return isPrivate;
    }
}
