/*
 * Wraps the inflated notice so callers reach its upgrade and skip links through typed fields. bind
 * looks both up under the given root and throws naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Binding of layout_reply_limit, the reply list's notice for personal accounts: its upgrade and skip links.
 */
public final class ReplyLimitViewBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView textViewUpgrade;
  public final TextView textViewSkip;

  public ReplyLimitViewBinding(LinearLayout root, TextView textViewUpgrade, TextView textViewSkip) {
    this.root = root;
    this.textViewUpgrade = textViewUpgrade;
    this.textViewSkip = textViewSkip;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ReplyLimitViewBinding bind(View root) {
    // This order fixes the cast indices below, and decides which ID the exception names when both
    // are missing: text_view_upgrade.
    int[] ids = {R.id.text_view_upgrade, R.id.text_view_skip};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root is cast to LinearLayout and is never itself looked up.
    return new ReplyLimitViewBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1]);
  }
}
