/*
 * Looks up the collections source screen's twelve child views once and keeps them as fields. bind
 * finds each required child in a fixed order, and the constructor assigns them from that array by
 * position.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_media_collections_source: the header (back, count, search and its toggle, add),
 * the empty states, the collections list, the offline banner and the progress overlay.
 */
public final class ActivityEllaRioSourceBinding implements ViewBinding {
  public final FrameLayout root;
  public final LinearLayout content;
  public final ImageView ivBack;
  public final TextView tvCollectionsCount;
  public final EditText etSearch;
  public final ImageView ivCloseSearch;
  public final ToggleButton toggleSearch;
  public final TextView tvAdd;
  public final TextView tvEmptyState;
  public final TextView tvEmptyStateSearch;
  public final RecyclerView rvEllaRio;
  public final TextView textViewOffline;
  public final ProgressBarMediaBinding progress;

  /**
   * Each slot of v must match the same slot of ids in bind: index 0 is the content layout and
   * index 11 the progress view. Reordering one array without the other casts the wrong view,
   * either throwing ClassCastException or wiring the wrong field.
   */
  private ActivityEllaRioSourceBinding(FrameLayout root, View[] v) {
    this.root = root;
    this.content = (LinearLayout) v[0];
    this.ivBack = (ImageView) v[1];
    this.tvCollectionsCount = (TextView) v[2];
    this.etSearch = (EditText) v[3];
    this.ivCloseSearch = (ImageView) v[4];
    this.toggleSearch = (ToggleButton) v[5];
    this.tvAdd = (TextView) v[6];
    this.tvEmptyState = (TextView) v[7];
    this.tvEmptyStateSearch = (TextView) v[8];
    this.rvEllaRio = (RecyclerView) v[9];
    this.textViewOffline = (TextView) v[10];
    // The progress view is handed to its binding's own bind rather than kept as a raw view.
    this.progress = ProgressBarMediaBinding.bind(v[11]);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityEllaRioSourceBinding bind(View root) {
    int[] ids = {R.id.content, R.id.iv_back, R.id.tv_collections_count, R.id.et_search, R.id.iv_close_search,
        R.id.toggle_search, R.id.tv_add, R.id.tv_empty_state, R.id.tv_empty_state_search, R.id.rv_ella_rio,
        R.id.text_view_offline, R.id.progress};
    View[] views = new View[ids.length];
    // Stops at the first child that is missing and names it in the exception, so the later ids are
    // never looked up.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a FrameLayout, or the cast throws.
    return new ActivityEllaRioSourceBinding((FrameLayout) root, views);
  }
}
