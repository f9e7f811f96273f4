/*
 * Keeps the given root view in a final field set at construction.
 */
package app.databinding;

import android.view.View;

public final class SingleViewBinding implements j5.a {

    public final View rootView;

    public SingleViewBinding(final View root) {
        this.rootView = root;
    }
}
