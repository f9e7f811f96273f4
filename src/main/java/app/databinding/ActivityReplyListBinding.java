/*
 * Gives typed access to activity_reply_list's three child views plus its FrameLayout root. bind
 * looks up container, iv_back and tv_offline in that order and throws a NullPointerException
 * naming the first one absent. It then casts each found view by its array position into the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Binding of activity_reply_list, the reply list's screen: its back button, the container of the reply fragment and the offline banner.
 */
public final class ActivityReplyListBinding implements ViewBinding {
  public final FrameLayout root;
  public final LinearLayout container;
  public final ImageView ivBack;
  public final TextView tvOffline;

  public ActivityReplyListBinding(FrameLayout root, LinearLayout container, ImageView ivBack, TextView tvOffline) {
    this.root = root;
    this.container = container;
    this.ivBack = ivBack;
    this.tvOffline = tvOffline;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityReplyListBinding bind(View root) {
    // This order must match the casts below: index 0 is the LinearLayout container, 1 the
    // ImageView and 2 the TextView.
    int[] ids = {R.id.container, R.id.iv_back, R.id.tv_offline};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new ActivityReplyListBinding((FrameLayout) root, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2]);
  }
}
