package app.ui.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the views a binding class binds: the first child of the root (not the root itself)
 * that has the id.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findViewByIdRecursive(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
