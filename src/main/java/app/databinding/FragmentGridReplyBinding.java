/*
 * Wraps the reply grid layout, whose root is itself the SwipeRefreshLayout. bind looks up the grid
 * and its empty text under the root, throws on the first missing id, and casts the root and both
 * views to their field types.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.RecyclerViewEmptySupport;

/**
 * Binding of fragment_grid_reply, a grid of the account's posts to reply on: its pull to refresh, the grid and its empty text.
 */
public final class FragmentGridReplyBinding implements ViewBinding {
  public final SwipeRefreshLayout root;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerViewEmptySupport recyclerView;
  public final TextView emptyView;

  public FragmentGridReplyBinding(SwipeRefreshLayout root, RecyclerViewEmptySupport recyclerView, TextView emptyView) {
    this.root = root;
    // The root is the refresh layout, so root and swipeRefreshLayout are one object, and calls on
    // either act on the same view.
    this.swipeRefreshLayout = root;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  public static FragmentGridReplyBinding bind(View root) {
    // Only two ids are looked up; the refresh layout is not among them because it is the root
    // passed in.
    int[] ids = {R.id.recycler_view, R.id.empty_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentGridReplyBinding((SwipeRefreshLayout) root, (RecyclerViewEmptySupport) views[0], (TextView) views[1]);
  }
}
