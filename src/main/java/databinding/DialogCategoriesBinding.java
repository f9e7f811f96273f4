/*
 * Binds the categories dialog's layout: bind finds its one required child, the RecyclerView, under
 * the given root and wraps both, failing at once when the layout lacks it. The root is cast, so it
 * must be a FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * The views of dialog_categories: the list of social starter categories.
 */
public final class DialogCategoriesBinding implements j5.a {
    public final FrameLayout root;

    public final RecyclerView recyclerView;

    public DialogCategoriesBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static DialogCategoriesBinding bind(View root) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) {
            // The message ends with the missing id's full resource name, in
            // package:id/recycler_view form, so the failing layout can be traced.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
        }
        return new DialogCategoriesBinding((FrameLayout) root, recyclerView);
    }
}
